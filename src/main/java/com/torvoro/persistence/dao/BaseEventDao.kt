package com.torvoro.persistence.dao

import com.rallemex.teanity.persistence.BaseDao

interface BaseEventDao<E> : BaseDao<E> {
  /**
   * Lookup by primary id. The implementations shown complete with null when no row matches.
   */
  suspend fun findById(id: Long): E?
}
