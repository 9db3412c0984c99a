/*
 * Opens the detail screen for a tapped related item and then finishes the hosting activity. Type 2
 * goes to FacetoFaceActivity and every other type to LiveDetailsActivity, each with "id" and
 * "type". The "flag" extra is false when a gb entry has an empty price, true when it has a price,
 * and absent when there is no gb entry.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.adapter.ListenerAdapter;
import com.welvirex.bean.ListenerBean;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;

class XiangGuanItemClickListener implements ListenerAdapter.OnItemClickListener {
  final XiangGuanFragment fragment;

  XiangGuanItemClickListener(XiangGuanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int positionParam) {
    ListenerBean.DataBean dataBean = (ListenerBean.DataBean) this.fragment.adapter
        .getItem(positionParam);
    int id = dataBean.getId();
    int type = dataBean.getType();
    if(dataBean.getGb() != null){
      //是拼团
      if(TextUtils.isEmpty(dataBean.getGb().getPrice())){
        // TextUtils.isEmpty treats a null price the same as an empty one, so both send flag false.
        if(type == 2){
          Intent intent = new Intent(this.fragment.getActivity(),FacetoFaceActivity.class);
          intent.putExtra("id",id);
          intent.putExtra("type",type);
          intent.putExtra("flag",false);
          this.fragment.startActivity(intent);
        }else {
          Intent intent = new Intent(this.fragment.getActivity(),LiveDetailsActivity.class);
          intent.putExtra("id",id);
          intent.putExtra("type",type);
          intent.putExtra("flag",false);
          this.fragment.startActivity(intent);
        }
      }else{
        // With a price, FacetoFaceActivity also receives name and share url; a type 2 item with a
        // price gets id, name, url, type and flag true. LiveDetailsActivity never gets name or
        // url.
        if(type == 2){
          Intent intent = new Intent(this.fragment.getActivity(),FacetoFaceActivity.class);
          intent.putExtra("id",id);
          intent.putExtra("name",dataBean.getName());
          intent.putExtra("url",dataBean.getShareurl());
          intent.putExtra("type",type);
          intent.putExtra("flag",true);
          this.fragment.startActivity(intent);
        }else {
          Intent intent = new Intent(this.fragment.getActivity(),LiveDetailsActivity.class);
          intent.putExtra("id",id);
          intent.putExtra("type",type);
          intent.putExtra("flag",true);
          this.fragment.startActivity(intent);
        }
      }
    }else{
      //不是拼团
      if(type == 2){
        Intent intent = new Intent(this.fragment.getActivity(),FacetoFaceActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",dataBean.getName());
        intent.putExtra("url",dataBean.getShareurl());
        intent.putExtra("type",type);
        this.fragment.startActivity(intent);
      }else {
        Intent intent = new Intent(this.fragment.getActivity(),LiveDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        this.fragment.startActivity(intent);
      }
    }
    // finish runs after startActivity in every branch, so the current screen closes once the new
    // one is launched. getActivity must not be null at this point.
    this.fragment.getActivity().finish();
  }
}
