/*
 * Binds the second level of an error-record tree: each row shows a ChildrenBeanXX's name and
 * question total, and holds its own nested RecyclerView whose ErrorRecordThreeAdapter lists that
 * bean's children. onBindViewHolder copies the bean's children into the holder's child list, sets
 * the arrow from whether that list is empty and whether the bean is open, and shows the nested
 * list only while isOpen() is true. Arrow and row taps go to ErrorRecordTwoExpandListener and
 * ErrorRecordTwoClickListener, which get this adapter, the bean and the position. loadChildren
 * refills a nested list and attaches a layout animation to it.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.been.ErorrRecodeBeen;

import java.util.ArrayList;
import java.util.List;

public class ErrorRecordTwoAdapter extends RecyclerView.Adapter {
    public interface  ItemClickListener{
        void onChildClick(int position);

    }
   private LayoutInflater inflater;
   /**
    * One row per ChildrenBeanXX; the positions passed to the bind, the click listeners and
    * loadChildren all index into this list, and getItemCount counts a null list as empty.
    */
   List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> data ;
    Context context;
    /**
     * Passed unchanged to every nested ErrorRecordThreeAdapter built in ChildViewHolder.
     */
    String source ;
    public ItemClickListener listener;
    public ErrorRecordTwoAdapter(Context context, List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> data ,String source){
        this.data = data;
        this.context = context;
        this.source = source;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = inflater.inflate(R.layout.erorr_two_item,parent,false);
       return new ChildViewHolder(view);

    }
    public  void  setListener(ItemClickListener listener){
        this.listener = listener ;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        childViewHolder.titleView.setText(""+data.get(position).getName());
        // The total is followed by a fixed suffix, so a total of 12 shows as 12道题.
        childViewHolder.sizeView.setText(data.get(position).getTotal()+"道题");
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX>childeren = data.get(position).getChildren();
        ErorrRecodeBeen.DataBean.ChildrenBeanXX bean =  data.get(position);
        if (childeren!=null){
            if (!bean.isOpen()){
                childViewHolder.selectImage.setSelected(true);
            }else{
                childViewHolder.selectImage.setSelected(false);
            }
            // This runs after the isOpen check, so a non-empty list leaves the arrow enabled
            // and selected only while the row is closed.
            if (childeren.size()==0){
                childViewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.unable_expanded));
                childViewHolder.selectImage.setEnabled(false);
            }else{
                childViewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.problem_seclcet));
                childViewHolder.selectImage.setSelected(!bean.isOpen());
                childViewHolder.selectImage.setEnabled(true);
            }
        }
        // Both listeners are created anew on every bind, so they carry the current bean, holder,
        // children and position rather than those of whatever row the recycled holder showed
        // before.
        childViewHolder.selectImage.setOnClickListener(new ErrorRecordTwoExpandListener(this,bean,childViewHolder,childeren,position));
       childViewHolder.itemBody.setOnClickListener(new ErrorRecordTwoClickListener(this, position,bean));
        // childItems is cleared and refilled in place, never reassigned, so it stays the same list
        // object handed to this holder's ErrorRecordThreeAdapter; a null children list leaves it
        // empty.
        childViewHolder.childItems.clear();
          List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> list = data.get(position).getChildren();
        if (list!=null) {
            childViewHolder.childItems.addAll(list);
        }
        childViewHolder.childAdapter.notifyDataSetChanged();
           // Visibility is set on both branches because holders are recycled: a holder that was
           // open for one bean must be hidden again when bound to a closed one.
           if (!bean.isOpen()){
               childViewHolder.childRecycler.setVisibility(View.GONE);

           }else{
               childViewHolder.childRecycler.setVisibility(View.VISIBLE);
           }


    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    /**
     * Each holder owns its nested RecyclerView, child list and child adapter, built once here and
     * reused across binds.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder{
        ImageView selectImage ;
        LinearLayout itemBody;
        TextView titleView;
        TextView sizeView;
        List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> childItems;
        RecyclerView childRecycler;
        ErrorRecordThreeAdapter childAdapter;


        public ChildViewHolder(View itemView) {
            super(itemView);
            selectImage = (ImageView) itemView.findViewById(R.id.select_image);//左边三角形
            itemBody = (LinearLayout) itemView.findViewById(R.id.items_body);
            titleView = (TextView) itemView.findViewById(R.id.error_title);
            sizeView = (TextView) itemView.findViewById(R.id.error_problem_size);
            childRecycler = (RecyclerView)itemView.findViewById(R.id.recycleview);
            childRecycler.setLayoutManager(new LinearLayoutManager(context));
            childItems = new ArrayList<>();
            childAdapter = new ErrorRecordThreeAdapter(context,childItems,source);
            childRecycler.setAdapter(childAdapter);
            childRecycler.setVisibility(View.GONE);
        }
    }
     /**
      * Copies the children of the bean at position into childItems, notifies childAdapter and sets
      * a layout animation on childRecycler; when getChildren returns null nothing changes, not
      * even the animation.
      */
     final void loadChildren(int position ,RecyclerView childRecycler,ErrorRecordThreeAdapter childAdapter,List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> childItems){
         List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> list = data.get(position).getChildren();
         if (list!=null){
             if (childItems.size()!=0){
                 childItems.clear();
             }
             childItems.addAll(list);
             childAdapter.notifyDataSetChanged();
             playLayoutAnimation(childRecycler);
         }

     }
    private void playLayoutAnimation(RecyclerView recyclerView) {
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.left);
        final LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation's duration per child, so with a 300 ms
        // animation each row starts 60 ms after the one above it; the animation runs when the
        // RecyclerView next lays out its children.
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
    }

}
