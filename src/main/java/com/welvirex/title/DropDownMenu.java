/*
 * Builds a vertical layout with a row of equal-width tabs above a hidden frame of popup views,
 * where the tab and the popup at the same child index belong together. addTab adds a pair and
 * gives the tab a DropDownItemClickListener. switchMenu, given a tab, opens that tab's popup and
 * hides the others, or closes the menu if that tab is already open. currentTabPosition holds the
 * open index, and setTabText and closeMenu use it to label and then close the open tab.
 */
package com.welvirex.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉筛选菜单：一排标签，点击标签展开或收起它的下拉内容。
 * Tapping the open tab again closes it; the reset view closes the menu and asks the listener to
 * reset while a selection is shown.
 */
public class DropDownMenu extends LinearLayout {

	private LinearLayout tabMenuView;
	private FrameLayout popupMenuViews;
	//当前展开的标签位置，-1 表示收起
	private int currentTabPosition = -1;
	//当前选中的文字
	String selectedText = "";
	OnMenuListener menuListener;

	public interface OnMenuListener {
		void onReset();
	}

	public DropDownMenu(Context context) {
		this(context, null);
	}

	public DropDownMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tabMenuView = new LinearLayout(context);
		tabMenuView.setOrientation(HORIZONTAL);
		addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		popupMenuViews = new FrameLayout(context);
		popupMenuViews.setVisibility(GONE);
		addView(popupMenuViews, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 添加一个标签和它的下拉内容
	 */
	public void addTab(String text, View popupView) {
		TextView tab = new TextView(getContext());
		tab.setGravity(Gravity.CENTER);
		tab.setText(text);
		tab.setOnClickListener(new DropDownItemClickListener(this, tab));
		// Width 0 with weight 1 splits the row evenly, so three tabs each get a third.
		tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		// The popup starts hidden and is added in the same order as its tab, so popup child i
		// always pairs with tab child i; switchMenu and closeMenu index both by that position.
		popupView.setVisibility(GONE);
		popupMenuViews.addView(popupView);
	}

	/**
	 * 点击后收起菜单并重置筛选
	 */
	public void setResetView(View view) {
		view.setOnClickListener(new DropDownResetClickListener(this));
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	/**
	 * 把选中的文字显示在展开的标签上，并收起菜单
	 */
	public void setTabText(String text) {
		// With no tab open the label is left alone, but selectedText is still updated.
		if (currentTabPosition != -1) {
			((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
		}
		selectedText = text;
		closeMenu();
	}

	/**
	 * 收起菜单
	 */
	public void closeMenu() {
		// Does nothing when no tab is open, so repeated calls are harmless.
		if (currentTabPosition != -1) {
			tabMenuView.getChildAt(currentTabPosition).setSelected(false);
			popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
			popupMenuViews.setVisibility(GONE);
			currentTabPosition = -1;
		}
	}

	/**
	 * 切换标签：展开被点击的标签，已展开的再点一次收起
	 */
	static void switchMenu(DropDownMenu menu, TextView target) {
		for (int i = 0; i < menu.tabMenuView.getChildCount(); i++) {
			View tab = menu.tabMenuView.getChildAt(i);
			if (tab == target) {
				// Tapping the tab that is already open collapses the whole menu instead of
				// reopening it.
				if (menu.currentTabPosition == i) {
					menu.closeMenu();
				} else {
					menu.popupMenuViews.setVisibility(VISIBLE);
					menu.popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
					tab.setSelected(true);
					menu.currentTabPosition = i;
				}
			} else {
				// Every other tab is deselected and its popup hidden, so at most one popup shows
				// at a time.
				tab.setSelected(false);
				menu.popupMenuViews.getChildAt(i).setVisibility(GONE);
			}
		}
	}
}
