package com.torvoro.persistence.dao;

import com.rallemex.teanity.persistence.BaseDao;

import kotlin.coroutines.Continuation;

public interface BaseEventDao<E> extends BaseDao<E> {
  /**
   * Lookup by primary id. The implementations shown complete with null when no row matches.
   */
  Object findById(long id,Continuation<? super E> continuation);
}
