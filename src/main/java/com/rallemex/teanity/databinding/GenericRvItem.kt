package com.rallemex.teanity.databinding

/**
 * A [ComparableRvItem] comparable with any other generic item, so items of several kinds can
 * share one diffing list.
 */
abstract class GenericRvItem : ComparableRvItem<GenericRvItem>()
