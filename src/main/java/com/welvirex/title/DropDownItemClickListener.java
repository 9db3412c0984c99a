/*
 * Forwards a click on a drop-down tab to the static DropDownMenu.switchMenu, passing along the
 * menu and tab view captured at construction.
 */
package com.welvirex.title;

import android.view.View;
import android.widget.TextView;

class DropDownItemClickListener implements View.OnClickListener
{
	final DropDownMenu menu;
	final TextView tabView;
	DropDownItemClickListener(DropDownMenu menu,TextView tabView)
	{
		this.menu = menu;
		this.tabView = tabView;
	}
	public void onClick(View view)
	{
		DropDownMenu.switchMenu(menu, tabView);
	}
}
