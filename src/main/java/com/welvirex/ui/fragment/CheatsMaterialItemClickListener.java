/*
 * Opens OtherDetailsActivity for a tapped material, sending entityType 2 and the material's id as
 * entityId.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.ui.activity.OtherDetailsActivity;

class CheatsMaterialItemClickListener implements AdapterView.OnItemClickListener {
  final CheatsFragment fragment;

  CheatsMaterialItemClickListener(CheatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterViewParam, View viewParam, int positionParam,
      long idParam) {
   Intent materialIntent = new Intent(this.fragment.context,OtherDetailsActivity.class);
    materialIntent.putExtra("entityType",2);
    // The position indexes the fragment's materials list, so the list view must show items in that
    // order. The news and notice listeners follow the same pattern with other entityType values.
    materialIntent.putExtra("entityId",this.fragment.materials.get(positionParam).getId());
    this.fragment.startActivity(materialIntent);
  }
}
