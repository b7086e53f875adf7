package com.torvoro.feature.photo.di

import android.content.Context
import com.torvoro.data.EventRepository
import com.torvoro.data.PhotoRepository
import com.torvoro.feature.base.tool.DefaultFileTransformer
import com.torvoro.feature.base.tool.FileTransformer
import com.torvoro.feature.photo.core.ImageProcessor
import com.torvoro.feature.photo.core.ImageScanner
import com.torvoro.feature.photo.core.PhotoTakenImageProcessor
import com.torvoro.feature.photo.core.SystemImageScanner
import org.koin.dsl.module

val photoModule = module {

    // factory builds a new instance on every get, so callers never share one.
    factory<ImageProcessor> {
        PhotoTakenImageProcessor(
            photos = get<PhotoRepository>(),
            events = get<EventRepository>()
        )
    }

    factory<ImageScanner> {
        // Needs a Context definition elsewhere in the graph, or resolution fails.
        SystemImageScanner(get<Context>())
    }

    factory<FileTransformer> {
        DefaultFileTransformer()
    }

}
