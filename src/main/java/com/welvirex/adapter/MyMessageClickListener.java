/*
 * Routes a tap on a message row to a screen chosen by the message's type, starting each screen
 * from the adapter's MyMessageActivity. Types 5 and 6 open their screens with no extras. Types 2
 * and 3 choose the face-to-face or live-course screen by ctype and pass the parsed course number.
 * Type 4 passes the order number, and type 13 passes the parsed course number with an empty title.
 * Type 1 opens the home screen and finishes the message activity; any other type does nothing.
 */
package com.welvirex.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bean.MyMsgBean;
import com.welvirex.travelTest.activity.IntoRoomActivity;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.ui.activity.MyWealActivity;
import com.welvirex.ui.activity.OrderDetailsActivity;
import com.welvirex.ui.activity.StudyRemindActivity;

class MyMessageClickListener implements View.OnClickListener {
    final MyMessageAdapter owner;
    final MyMsgBean.DataBean message;

    MyMessageClickListener(MyMessageAdapter myMessageAdapter, MyMsgBean.DataBean dataBean) {
        owner = myMessageAdapter;
        message = dataBean;
    }

    @Override
    public void onClick(View view) {
        switch (message.getType()) {
            case 6:
                //学习提醒
                Intent intent6 = new Intent(owner.activity, StudyRemindActivity.class);
                owner.activity.startActivity(intent6);
                break;
            case 5:
                Intent intent5 = new Intent(owner.activity, MyWealActivity.class);
                owner.activity.startActivity(intent5);
                break;
            case 1:
                Intent intent = new Intent(owner.activity, HomeActivity.class);
                owner.activity.startActivity(intent);
                // Finishing after starting HomeActivity takes the message screen off the back
                // stack, so Back from home does not return to it.
                owner.activity.finish();
                break;
            case 2:
            case 3:
                Intent intent2=null;
                //类型：2面授课程
                if (2==message.getCtype()){
                    intent2=new Intent(owner.activity,FacetoFaceActivity.class);
                    //面授课程的id
                    intent2.putExtra("id", Integer.parseInt(message.getCourseNo()));
                    intent2.putExtra("name", "");
                }else{
                    intent2=new Intent(owner.activity,LiveDetailsActivity.class);
                    intent2.putExtra("id", Integer.parseInt(message.getCourseNo()));
                }

                owner.activity.startActivity(intent2);
                break;
            case 4:
                //订单
                Intent intent4 = new Intent(owner.activity, OrderDetailsActivity.class);
                // The order number is passed on as given, without parsing.
                intent4.putExtra("order", message.getOrderNumber());
                owner.activity.startActivity(intent4);
                break;
            case 13:
                Intent intent13 = new Intent();
                intent13.setClass(owner.activity, IntoRoomActivity.class);
                // the mock's id, the message's target number as for courses (IntoRoomActivity reads an int)
                intent13.putExtra("id", Integer.parseInt(message.getCourseNo()));
                intent13.putExtra("title", "");
                owner.activity.startActivity(intent13);
                break;
        }
    }
}
