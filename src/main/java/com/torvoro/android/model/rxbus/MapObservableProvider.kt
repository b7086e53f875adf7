/*
 * Turns a map fragment's asynchronously delivered GoogleMap and its camera-idle, info-window-click
 * and long-press callbacks into RxJava streams. Construction pipes the map request into a
 * replaying subject, so observeMap gives each caller the same map on the main thread whenever it
 * subscribes. Each callback has three parts: a listener that forwards to an emitter, a subscribe
 * class that installs that listener, and a mapper that builds the Observable, suited to flatMap or
 * switchMap over observeMap.
 */
package com.torvoro.android.model.rxbus

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

class MapObservableProvider(fragment: SupportMapFragment) {


    /**
     * Cold: each subscription calls getMapAsync again and emits the map once, without completing.
     */
    val mapObservable: Observable<GoogleMap> = Observable.create<GoogleMap> { emitter ->
        fragment.getMapAsync { emitter.onNext(it) }
    }

    // Keeps the latest map for subscribers that arrive after it became ready
    val mapSubject: BehaviorSubject<GoogleMap> = BehaviorSubject.create()

    init {
        // Runs at construction, so the map is requested as soon as the provider exists.
        mapObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapSubject)
    }

    fun observeMap(): Observable<GoogleMap> {
        // Delivers on the main thread, where GoogleMap calls are expected.
        return mapSubject.observeOn(AndroidSchedulers.mainThread())
    }


    class CameraIdleListener(private val emitter: ObservableEmitter<Unit>) : GoogleMap.OnCameraIdleListener {

        override fun onCameraIdle() {
            emitter.onNext(Unit)
        }
    }

    class CameraIdleSubscribe(private val map: GoogleMap) : io.reactivex.ObservableOnSubscribe<Unit> {
        override fun subscribe(emitter: ObservableEmitter<Unit>) {
            val listener = CameraIdleListener(emitter)
            // Setting a listener replaces the previous one, so only the newest camera-idle
            // subscription receives events.
            map.setOnCameraIdleListener(listener)
        }
    }

    object CameraIdleMapper : Function<GoogleMap, Observable<Unit>> {
        override fun apply(map: GoogleMap): Observable<Unit> {
            // Each apply call returns a fresh cold Observable; no listener is installed until it
            // is subscribed.
            return Observable.create(CameraIdleSubscribe(map))
        }
    }


    class InfoWindowClickListener(private val emitter: ObservableEmitter<Marker>) : GoogleMap.OnInfoWindowClickListener {

        override fun onInfoWindowClick(marker: Marker) {
            emitter.onNext(marker)
        }
    }

    class InfoWindowClickSubscribe(private val map: GoogleMap) : io.reactivex.ObservableOnSubscribe<Marker> {
        override fun subscribe(emitter: ObservableEmitter<Marker>) {
            val listener = InfoWindowClickListener(emitter)
            // Same replacement rule: one info-window click listener per map.
            map.setOnInfoWindowClickListener(listener)
        }
    }

    object InfoWindowClickMapper : Function<GoogleMap, Observable<Marker>> {
        override fun apply(map: GoogleMap): Observable<Marker> {
            return Observable.create(InfoWindowClickSubscribe(map))
        }
    }


    class MapLongClickListener(private val emitter: ObservableEmitter<LatLng>) : GoogleMap.OnMapLongClickListener {

        override fun onMapLongClick(point: LatLng) {
            emitter.onNext(point)
        }
    }

    class MapLongClickSubscribe(private val map: GoogleMap) : io.reactivex.ObservableOnSubscribe<LatLng> {
        override fun subscribe(emitter: ObservableEmitter<LatLng>) {
            val listener = MapLongClickListener(emitter)
            // Same replacement rule: one long-click listener per map.
            map.setOnMapLongClickListener(listener)
        }
    }

    object MapLongClickMapper : Function<GoogleMap, Observable<LatLng>> {
        override fun apply(map: GoogleMap): Observable<LatLng> {
            return Observable.create(MapLongClickSubscribe(map))
        }
    }

}
