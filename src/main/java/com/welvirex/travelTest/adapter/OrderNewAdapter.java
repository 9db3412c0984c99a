/*
 * Binds order list rows with the order number, picture, title, order time, price and a status
 * indicator chosen by order type and status code. The status appears either as text in order_stay
 * or as a background image on order_stay_image. Each handled case makes one of the two visible and
 * the other INVISIBLE, so both keep their layout space. Types 1, 4, 7, 8, 9, 10, 11 and 12 have
 * their own rules, and any other type hides both. Pictures come from the order's pic URL, except
 * that type 4 loads only a local icon and types 11 and 12 replace the URL image with local icons.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.travelTest.been.OrderNewBeen;
import com.welvirex.utils.DensityUtils;

import java.util.List;

public class OrderNewAdapter extends BaseQuickAdapter {
    /**
     * Context passed to the constructor and used for every Glide load and dp conversion in this
     * adapter.
     */
    private Context context;

    public OrderNewAdapter(int layoutResId, @Nullable List<OrderNewBeen.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // The data list must hold only OrderNewBeen ListBean items, or the cast throws
        // ClassCastException.
        bindItem(helper, (OrderNewBeen.DataBean.ListBean) o);
    }

    protected void bindItem(BaseViewHolder helper, OrderNewBeen.DataBean.ListBean listBean) {

        // All seven views are looked up before branching because every case below works on these
        // same references, so each id must exist in the item layout.
        TextView oreder_number = (TextView) helper.getView(R.id.oreder_number);
        TextView order_stay = (TextView) helper.getView(R.id.order_stay);
        ImageView order_stay_image = (ImageView) helper.getView(R.id.order_stay_image);
        ImageView image_icon = (ImageView) helper.getView(R.id.image_icon);
        TextView title = (TextView) helper.getView(R.id.title);
        TextView order_time = (TextView) helper.getView(R.id.order_time);
        TextView order_pay = (TextView) helper.getView(R.id.order_pay);

        oreder_number.setText("订单号：" + listBean.getOrderNumber());
        // Type 4 skips the remote picture because its own branch below loads a local drawable.
        // Other types get 8dp corners converted to pixels, with the placeholder shown while
        // loading and on failure, and a null pic becomes the text null through the "" prefix.
        if (!TextUtils.equals(listBean.getType(), "4")) {
            com.bumptech.glide.Glide.with(context).load("" + listBean.getPic()).asBitmap().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dip2px(context, 8.0F))}).placeholder(R.drawable.glfz_placeholder).error(R.drawable.glfz_placeholder).into(image_icon);  //圆角图片
        }
        title.setText(listBean.getTitle());
        order_time.setText("下单时间" + listBean.getTime());
        // Appending "" turns the price into text whatever its type, and a null becomes null.
        order_pay.setText(listBean.getPrice() +  "");

        //状态,
        //0=待付款,待拼团,
        //1=已付款,拼团成功
        //2= 拼团失败,
        //3=退款中==4=退款完成==5=退款失败
        if (TextUtils.equals(listBean.getType(), "1")) {
            // Type 1: status 0 shows the 待支付 text. Statuses 1 and 2 both show the pay-success
            // image, so type "1" with status "2" looks the same as status "1". Any other status
            // hides both views.
            if (TextUtils.equals(listBean.getStatus(), "0")) {
                order_stay.setVisibility(View.VISIBLE);
                order_stay_image.setVisibility(View.INVISIBLE);
                order_stay.setText("待支付");
            } else if (TextUtils.equals(listBean.getStatus(), "1")) {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_pay_success);
            } else if (TextUtils.equals(listBean.getStatus(), "2")) {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_pay_success);
            } else {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.INVISIBLE);
            }

        } else if (TextUtils.equals(listBean.getType(), "7")) {
            // Type 7: statuses 0 and 3 use text (拼团中 and 退款中). Statuses 1, 2, 4 and 5 show the
            // assemble-success, assemble-fail, refund-success and refund-fail images. Any other
            // status hides both views.
            if (TextUtils.equals(listBean.getStatus(), "0")) {
                order_stay.setVisibility(View.VISIBLE);
                order_stay.setText("拼团中");
                order_stay_image.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "1")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_assemble_success);
                order_stay.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "2")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_assemble_fail);
                order_stay.setVisibility(View.INVISIBLE);
            } else if (TextUtils.equals(listBean.getStatus(), "3")) {
                order_stay.setVisibility(View.VISIBLE);
                order_stay.setText("退款中");
                order_stay_image.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "4")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_refund_success);
                order_stay.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "5")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_refund_fail);
                order_stay.setVisibility(View.INVISIBLE);

            } else {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.INVISIBLE);
            }

        } else if (TextUtils.equals(listBean.getType(), "8")) {
            // Type 8 repeats type 7's mapping line for line, so keeping the two types consistent
            // means editing both blocks.
            if (TextUtils.equals(listBean.getStatus(), "0")) {
                order_stay.setVisibility(View.VISIBLE);
                order_stay.setText("拼团中");
                order_stay_image.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "1")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_assemble_success);
                order_stay.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "2")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_assemble_fail);
                order_stay.setVisibility(View.INVISIBLE);
            } else if (TextUtils.equals(listBean.getStatus(), "3")) {
                order_stay.setVisibility(View.VISIBLE);
                order_stay.setText("退款中");
                order_stay_image.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "4")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_refund_success);
                order_stay.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "5")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_refund_fail);
                order_stay.setVisibility(View.INVISIBLE);

            } else {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.INVISIBLE);
            }

        } else if (TextUtils.equals(listBean.getType(), "10")) {
            // Type 10: status 0 shows the accept-prize fail image, and statuses 1 and 2 both show
            // the success image. Any other status hides both views.
            if (TextUtils.equals(listBean.getStatus(), "0")) {//失败
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_accept_prize_fail);
                order_stay.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "1")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_accept_prize_success);
                order_stay.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "2")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_accept_prize_success);
                order_stay.setVisibility(View.INVISIBLE);

            } else {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.INVISIBLE);
            }
        } else if (TextUtils.equals(listBean.getType(), "9")) {
            // Type 9 follows the same pattern as type 10 but uses the exchange images: 0 shows
            // fail, 1 and 2 show success, and others are hidden.
            if (TextUtils.equals(listBean.getStatus(), "0")) {//失败
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_exchange_fail);

                order_stay.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "1")) {//成功
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_exchange_success);
                order_stay.setVisibility(View.INVISIBLE);

            } else if (TextUtils.equals(listBean.getStatus(), "2")) {
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_exchange_success);
                order_stay.setVisibility(View.INVISIBLE);

            } else {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.INVISIBLE);
            }

        } else if (TextUtils.equals(listBean.getType(), "4")) {
            // This is the only picture load for type 4 rows, since the remote load above was
            // skipped. It uses the same 8dp rounding but no placeholder or error drawable.
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.shenlun_order_usal_icon)).asBitmap().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dip2px(context, 8.0F))}).into(image_icon);  //圆角图片
            // Any status other than "0", null included, counts as paid here and shows the
            // pay-success image.
            if (TextUtils.equals(listBean.getStatus(), "0")) {//未支付
                order_stay.setVisibility(View.VISIBLE);
                order_stay_image.setVisibility(View.INVISIBLE);
                order_stay.setText("待支付");
            } else {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_pay_success);
            }
        }else if (TextUtils.equals(listBean.getType(), "11")|| TextUtils.equals(listBean.getType(), "12")){
            // Types 11 and 12 already started the remote pic load above. Loading a local icon into
            // the same ImageView replaces that request, so the local icon is what stays.
            if (TextUtils.equals(listBean.getType(), "11")){
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.mipmap.xingce_place_icon_radio)).asBitmap().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dip2px(context, 8.0F))}).into(image_icon);  //圆角图片
            }else {
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.mipmap.shenlun_place_icon_radio)).asBitmap().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dip2px(context, 8.0F))}).into(image_icon);  //圆角图片
            }
            // Status 1 and every other non-zero status show the same pay-success image, so only
            // status 0 shows the pending-payment text.
            if (TextUtils.equals(listBean.getStatus(), "0")) {//未支付
                order_stay.setVisibility(View.VISIBLE);
                order_stay_image.setVisibility(View.INVISIBLE);
                order_stay.setText("待支付");
            } else if (TextUtils.equals(listBean.getStatus(), "1")){
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_pay_success);
            }else {
                order_stay.setVisibility(View.INVISIBLE);
                order_stay_image.setVisibility(View.VISIBLE);
                order_stay_image.setBackgroundResource(R.mipmap.order_pay_success);
            }
        }
         else {
            // Unrecognized types hide both indicators, so a recycled row does not keep the status
            // shown for its previous order.
            order_stay.setVisibility(View.INVISIBLE);
            order_stay_image.setVisibility(View.INVISIBLE);

        }

    }


}
