/*
 * Describes a user by numeric id, name and email, as public fields with no constructor logic.
 */
package com.torvoro.android.model.entity;

public class User {

	public int id;
	public String name;
	public String email;

}
