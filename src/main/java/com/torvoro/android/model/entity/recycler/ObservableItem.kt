/*
 * Base for recycler rows that can notify data binding of property changes; subclasses must define
 * both row identity and content equality.
 */
package com.torvoro.android.model.entity.recycler

import com.rallemex.teanity.databinding.GenericRvItem
import com.rallemex.teanity.observable.Notifyable
import com.rallemex.teanity.observable.NotifyableImpl

abstract class ObservableItem : GenericRvItem(), Notifyable by NotifyableImpl() {

    abstract override fun sameAs(other: GenericRvItem): Boolean
    abstract override fun contentSameAs(other: GenericRvItem): Boolean

}
