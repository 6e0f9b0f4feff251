/*
 * Plain mutable holder with no checks or equality logic; until a setter runs, id and icon stay 0
 * and title stays null.
 */
package com.rd.userfulnumber.entity;

/** One row of the category list: its id, icon and title. */
public class SubjectEntity {
	private int id;
	private int icon;
	private String title;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
