/*
 * Closes the drop-down menu on click, then calls the menu listener's onReset only when the menu's
 * selectedText is non-empty.
 */
package com.welvirex.title;

import android.view.View;

class DropDownResetClickListener implements View.OnClickListener
{
	final DropDownMenu menu;
	DropDownResetClickListener(DropDownMenu menu)
	{
		this.menu = menu;
	}
	public void onClick(View view)
	{
        menu.closeMenu();
		if (!menu.selectedText.equals("")){
            menu.menuListener.onReset();
        }

	}
}
