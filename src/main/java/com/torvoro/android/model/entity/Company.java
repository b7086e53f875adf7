/*
 * Describes a company by numeric id, name and an isDefault flag, all public and mutable.
 */
package com.torvoro.android.model.entity;

public class Company {

	public int id;
	public String name;

	@SuppressWarnings("unused") public boolean isDefault;

}
