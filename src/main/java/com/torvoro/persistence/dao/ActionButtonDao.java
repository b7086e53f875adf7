package com.torvoro.persistence.dao;

import androidx.lifecycle.LiveData;

import com.torvoro.model.internal.ActionButton;
import com.rallemex.teanity.persistence.BaseDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending methods return Object and take a Continuation; the observe methods return LiveData
 * instead.
 */
public interface ActionButtonDao extends BaseDao<ActionButton> {
   Object exists(String buttonId, Continuation<? super Boolean> continuation);

   Object getButtonIdsByGroup(String group, Continuation<? super List<String>> continuation);

   LiveData<List<ActionButton>> observeAll();

   LiveData<List<String>> observeGroups();

   Object getGroups(Continuation<? super List<String>> continuation);

   Object getButtonIdsWithoutGroup(Continuation<? super List<String>> continuation);

   /**
    * Moves every button from oldGroup to newGroup. A null oldGroup matches no rows.
    */
   Object renameGroup(String oldGroup, String newGroup, Continuation<? super Unit> continuation);

   // Assigns the given group to every button that has no group yet.
   Object clearGroup(String group, Continuation<? super Unit> continuation);
}
