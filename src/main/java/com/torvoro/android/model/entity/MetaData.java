/*
 * Groups a User, a name string and a Company; SignResponse carries one in its metadata field.
 */
package com.torvoro.android.model.entity;

public class MetaData {

	public User user;
	public String name;

	@SuppressWarnings("unused") public Company company;

}
