/*
 * Base RecyclerView adapter that holds the item list, routes item and child clicks and long
 * clicks, and tracks which items are chosen. onBindViewHolder tags each clickable view with its
 * holder and position and makes the adapter its listener. onClick and onLongClick read the holder
 * back, find its current adapter position and pass the event to the item listener, the child
 * listener or updateSelection. Chosen items live in a lazily created choices list: updateSelection
 * changes it according to choiceMode, and onBindViewHolder draws it as checked or selected
 * according to choiceState. Changing either mode clears the choices and schedules a full refresh
 * through scheduleRunnable.
 */
package com.ralrolor.last.view.recycler.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.last.R;

import lib.ui.kit.view.recycler.adapter.listener.BindListener;
import lib.ui.kit.view.recycler.adapter.listener.ChildClickListener;
import lib.ui.kit.view.recycler.adapter.listener.ChildLongClickListener;
import lib.ui.kit.view.recycler.adapter.listener.ItemClickListener;
import lib.ui.kit.view.recycler.adapter.listener.ItemLongClickListener;
import lib.ui.kit.view.recycler.adapter.listener.SelectListener;
import lib.ui.kit.view.recycler.choice.Choice;

import i.a.l_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**通用Adapter
 * 此类简化adapter的vh设置
 * 支持不同状态状态选择和绑定数据,支持子控件事件和item点击事件及长按事件.
 *
 * 待优化:checkable state 切换未使用payload局部刷新
 * */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder,DATA>
        extends RecyclerView.Adapter<VH>
        implements View.OnClickListener
        ,View.OnLongClickListener
{
    //ViewHolder点击监听
    public ItemClickListener<VH, DATA> itemClickListener ;
    //ViewHolder长按监听
    public ItemLongClickListener<VH, DATA> itemLongClickListener ;
    //ViewHolder子控件点击监听
    public ChildClickListener<VH, DATA> childClickListener ;
    //ViewHolder子控件长按监听
    public ChildLongClickListener<VH, DATA> childLongClickListener ;
    //item的子控件id
    @IdRes
    public int[] childClickIds ;
    /**
     * Child view ids that get long-click handling in onBindViewHolder, as childClickIds does for
     * clicks; null or empty turns it off, and ids not found under the item view are skipped.
     */
    @IdRes
    public int[] childLongClickIds ;
    // 选择位置改变
    public SelectListener<VH, DATA> selectListener ;
    // 绑定数据监听
    public BindListener<VH, DATA> bindListener ;
    /**
     * Used only to build the inflater in the constructor; assigning a new context later does not
     * rebuild inflater.
     */
    public Context context;                             // 上下文
    public LayoutInflater inflater;                     // 布局工具
    /**
     * Final and owned by the adapter: setData and clearData change this one list in place and
     * neither notifies the RecyclerView, so nothing redraws until a notify method is called.
     */
    @NonNull
    public final List<DATA> data;   //数据

    //item checked or state 支持单例/多例/不支持
    public enum ChoiceMode {NONE,SINGLE, MULTI}
    //item绑定选择状态
    public enum ChoiceState {SELECT, CHECKED, NONE}

    /**
     * Null until getChoices first creates it; indexOfChoice, clearChoices and onBindViewHolder
     * treat null as no choices.
     */
    @Nullable
    public List<Choice<DATA>> choices ;             //选中列表
    /**
     * Under NONE, item clicks reach only itemClickListener, and updateSelection clears any
     * leftover choices instead of adding one.
     */
    public ChoiceMode choiceMode = ChoiceMode.NONE;    // 默认不处理选中
    /**
     * Decides how a matched choice is drawn: CHECKED through Checkable, SELECT through View
     * selection, NONE resets both.
     */
    @NonNull
    public ChoiceState choiceState = ChoiceState.NONE; // 默认不处理选中状态

    /**
     * The inflater is taken from the given context once; data starts empty and choices stays null.
     */
    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    public void clearData() {
        data.clear();
    }

    @NonNull
    public List<Choice<DATA>> getChoices() {
        // Checked again inside the lock so a caller that waited does not replace a list another
        // caller has just created.
        if (choices == null) {
            synchronized (this){
                if(choices == null){
                    choices = new ArrayList<>();
                }
            }
        }
        return choices;
    }

    @NonNull
    public List<DATA> getData() {
        return data;
    }

    /** 是否有子控件点击 */
    public boolean hasChildClickIds() {
        return (childClickIds != null && childClickIds.length > 0);
    }

    /** 是否有子控件长按 */
    public boolean hasChildLongClickIds() {
        return (childLongClickIds != null && childLongClickIds.length > 0);
    }

    /**
     * 延时刷新全部数据
     */
    public Disposable notifyDelayed(){
        // Two milliseconds, since scheduleRunnable treats its delay in milliseconds.
        return notifyDelayedBy(2);
    }

    public Disposable notifyDelayedBy(long time){
        return scheduleRunnable(time, new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    //在指定延时后执行runnable
    public final Disposable scheduleRunnable(long delay,final Runnable runnable) {
        // The error consumer only prints the stack trace; nothing is rethrown to the caller, who
        // gets back only the Disposable.
        return
                l_2.f(runnable)//发送事件
                .m(Schedulers.a())//指定 subscribe() 发生的线程
                .b(delay, TimeUnit.MILLISECONDS)//延时处理
                .g(AndroidSchedulers.mainThread())//指定Subscriber 的回调发生在主线程
                .j(new Consumer<Runnable>() {//订阅,在主线程执行runnable
                       @Override
                       public void accept(Runnable runnable) throws Exception {
                           if (runnable != null) {
                               runnable.run();
                           }
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                           if(throwable != null){
                               throwable.printStackTrace();
                           }
                       }
                   }
                );
    }

    /** 通知数据选择状态改变 */
    public final void notifySelectListener(@Nullable VH holder,
                                       @NonNull Choice<DATA> choice,
                                       boolean selected) {
        // The holder is null when the change came from selectPosition instead of a click.
        if (selectListener != null) {
            selectListener.onSelectChanged(holder, choice, selected);
        }
    }

    /**
     * Returns the index of the first choice whose matches accepts this position and item, or -1
     * when choices is null or nothing matches; e.g. choices [at 2, at 5] and position 5 give 1.
     */
    public final int indexOfChoice(int position, DATA data) {
        if (choices == null) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < choices.size(); i++) {
            if (choices.get(i).matches(position, data)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /** 清除选项 */
    public void clearChoices() {
        // While choices is still null there is nothing to clear or refresh; otherwise the full
        // refresh is posted two milliseconds later, not run now.
        if (choices != null) {
            choices.clear();
            notifyDelayed();
        }
    }

    /**
     * Final and only defers to the superclass, which sends payload binds to the two-argument
     * onBindViewHolder, so subclasses always get a full rebind.
     */
    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /** item/item子控件点击事件 */
    @Override
    public void onClick(View view) {
        // Both tags are written in onBindViewHolder; the position is the holder's current one, as
        // items above may have moved since the bind.
        Object tag=view.getTag(R.id.view_tag_holder);
        Object position=view.getTag(R.id.view_tag_position);

        // Both tags are required; a view missing either is only logged.
        if(tag!=null&&position!=null){
            VH holder=(VH) tag;
            int pos=holder.getAdapterPosition();
            // NO_POSITION means the item is being removed or updates are pending, so the click is
            // dropped.
            if(pos==RecyclerView.NO_POSITION) return;
            DATA data=this.data.get(pos);
            // 尝试item点击
            if(view.getId() ==holder.itemView.getId()){
                // A true return consumes the click; otherwise the click also updates the choices
                // per choiceMode and tells selectListener.
                if (itemClickListener != null&&itemClickListener.onItemClick(holder,data,pos)) {
                    return;
                }
                updateSelection(holder,pos,true);
            }else {
                // 尝试item子控件点击
                if(childClickListener!=null&&hasChildClickIds()){
                    childClickListener.onChildClick(view,holder,data,pos);
                }
            }
        }else {
            Log.e(getClass().getName(),"onClick(v) "
                    +(tag==null?"viewholder == null ! ":"")
                    +(position==null?"position == null !":""));
        }
    }

    /** item/item的子控件长按事件 */
    @Override
    public boolean onLongClick(View view) {
        Object tag=view.getTag(R.id.view_tag_holder);
        Object position=view.getTag(R.id.view_tag_position);
        if(tag!=null&&position!=null){
            VH holder=(VH) tag;
            int pos=holder.getAdapterPosition();
            // As in onClick, a holder without a live position leaves the press unconsumed.
            if(pos==RecyclerView.NO_POSITION) return false;
            // 尝试item长按
            if(view.getId() ==holder.itemView.getId()){
                // Unlike onClick, an unconsumed item long press has no fallback such as selection.
                if (itemLongClickListener != null&&itemLongClickListener.onItemLongClick(holder, data.get(pos),pos)) {
                    return true;
                }
            }else {
                // 尝试子控件
                if(childLongClickListener!=null&&hasChildLongClickIds()){
                    // The child listener's result is returned as whether the press was consumed.
                    return childLongClickListener.onChildLongClick(view,holder,data.get(pos),pos);
                }
            }
        }
        // False leaves the long press unconsumed, including when the tags are missing.
        return false;
    }

    /** 更新此位置的选择状态 */
    public void selectPosition(int position,boolean notify) {
        // No holder is known here, so selectListener gets null; notify controls only the listener
        // call, and item refreshes still happen.
        updateSelection(null,position,notify);
    }

    /** 更新状态
     * (MULTI:反选，SINGLE:单选,再次选择同一项则取消，NONE:清空选项)
     * @param notify 是否通知事件处理
     * */
    public void updateSelection(@Nullable VH holder,int position, boolean notify) {
        // Out-of-range positions such as -1 or data.size() are ignored with no change.
        if (position < 0 || position >= data.size()) {
            return;
        }
        DATA data = this.data.get(position);
        // getChoices creates the list if needed, so every branch below works on a non-null list.
        List<Choice<DATA>> list = getChoices();
        switch (choiceMode) {
            // Toggles one entry. Example: choices empty, position 3 adds a new choice, refreshes
            // row 3 and reports selected true; position 3 again finds it, removes it and reports
            // false.
            case MULTI:
                // 多选模式
                boolean selected = true;
                Choice<DATA> choice;
                if (list.size() > 0) {
                    int index = indexOfChoice(position, data);
                    if (index >= 0) {
                        choice = list.get(index);
                        selected = false;
                    } else {
                        choice = new Choice<DATA>(position, data);
                    }
                } else {
                    choice = new Choice<DATA>(position, data);
                }
                if (selected) {
                    list.add(choice);
                } else {
                    list.remove(choice);
                }
                notifyItemChanged(choice.getPosition());
                if (notify) {
                    notifySelectListener(holder, choice, selected);
                }
                break;
            // Only the first entry is looked at, which this mode keeps as the sole one. Example:
            // choices [2], position 5: 2 is removed and refreshed, 5 is added and refreshed,
            // selected true; position 5 again matches, so it is removed, refreshed and reported
            // false.
            case SINGLE:
                // 单选模式
                selected = false;
                if (list.size() > 0) {
                    choice = list.get(0);
                    if (!choice.matches(position, data)) {
                        // 取消上次选项
                        list.remove(choice);
                        notifyItemChanged(choice.getPosition());
                        choice = new Choice<DATA>(position, data);
                        selected = true;
                    }
                } else {
                    // 添加新选项
                    choice = new Choice<DATA>(position, data);
                    selected = true;
                }
                if (selected) {
                    list.add(choice);
                } else {
                    list.remove(choice);
                }
                notifyItemChanged(choice.getPosition());
                if (notify) {
                    notifySelectListener(holder, choice, selected);
                }
                break;
            // NONE: leftover choices are dropped with a full refresh; an empty list does nothing.
            default:
                if (list.size() != 0) {
                    // 通常用于清理选项
                    list.clear();
                    notifyDataSetChanged();
                }
                break;
        }
    }

    /** 更新选择模式.
     */
    public void setChoiceMode(@NonNull ChoiceMode choiceMode){
        // Clearing matters because entries kept under MULTI would stay behind in SINGLE, which
        // only ever looks at the first one.
        this.choiceMode = choiceMode;
        clearChoices();
    }

    /**设置状态*/
    public void setChoiceState(ChoiceState choiceState){
        // Choices are cleared here too, so changing how selection is drawn also drops the current
        // picks and schedules a refresh.
        this.choiceState = choiceState;
        clearChoices();
    }

    /**
     * Copies the given items into the existing list; null leaves it empty, and no notify is sent.
     */
    public void setData(List<DATA> data){
        clearData();
        if(data!=null){
            this.data.addAll(data);
        }
    }

    /**
     * @param itemClickListener the {@link ItemClickListener}
     */
    public void setItemClickListener(ItemClickListener<VH, DATA> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * @param selectListener the {@link SelectListener}
     */
    public void setSelectListener(SelectListener<VH, DATA> selectListener) {
        this.selectListener = selectListener;
    }

    /** 设置视图选中状态 */
    public void setViewChecked(View view, boolean isChecked) {
        // Views that are not Checkable are left alone, so CHECKED shows only on Checkable item
        // views; the state is written only when it differs.
        if (view instanceof Checkable) {
            Checkable checkable = (Checkable) view;
            if (checkable.isChecked() != isChecked) {
                checkable.setChecked(isChecked);
            }
        }
    }

    public void setViewSelected(View view, boolean isSelected) {
        // Written only when it differs from the current selection.
        if (view.isSelected() != isSelected) {
            view.setSelected(isSelected);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        DATA data=this.data.get(position);
        //item事件
        if (hasChildClickIds()) {
            //handle onClick child ids
            for(int i=0;i<childClickIds.length;i++){
                // Looked up on every bind; ids missing from this layout are skipped.
                View v = holder.itemView.findViewById(childClickIds[i]);
                if(v!=null){
                    //save holder and position
                    v.setTag(R.id.view_tag_holder,holder);
                    v.setTag(R.id.view_tag_position,position);
                    v.setOnClickListener(this);
                }
            }

        }
        // The item view takes clicks when there is an item listener or a choice mode to apply;
        // otherwise its listener is cleared, since a recycled holder still carries one from an
        // earlier bind.
        if (itemClickListener != null || !ChoiceMode.NONE.equals(choiceMode)) {
            //save holder and position
            holder.itemView.setTag(R.id.view_tag_holder,holder);
            holder.itemView.setTag(R.id.view_tag_position,position);
            holder.itemView.setOnClickListener(this);
        } else {
            holder.itemView.setOnClickListener(null);
        }
        //item长按
        if (hasChildLongClickIds()){
            //handle onLongClick child ids
            for(int i=0;i<childLongClickIds.length;i++){
                View v = holder.itemView.findViewById(childLongClickIds[i]);
                if(v!=null){
                    //save holder and position
                    v.setTag(R.id.view_tag_holder,holder);
                    v.setTag(R.id.view_tag_position,position);
                    v.setOnLongClickListener(this);
                }
            }
        }
        // Same rule for long presses: attached only with an item long-click listener, cleared
        // otherwise for recycled holders.
        if (itemLongClickListener != null) {
            //save holder and position
            holder.itemView.setTag(R.id.view_tag_holder,holder);
            holder.itemView.setTag(R.id.view_tag_position,position);
            holder.itemView.setOnLongClickListener(this);
        } else {
            holder.itemView.setOnLongClickListener(null);
        }

        //状态绑定
        boolean selected = false;
        // 选中状态
        if(!ChoiceState.NONE.equals(choiceState)){
            // Selected when any choice matches this position and item; e.g. choices [3] marks only
            // row 3.
            if (choices != null) {
                for (int i = 0; i < choices.size(); i++) {
                    if (choices.get(i).matches(position, data)) {
                        selected = true;
                        break;
                    }
                }
            }
            switch (choiceState) {
                case CHECKED:
                    setViewChecked(holder.itemView, selected);
                    // a view shown under SELECT before keeps no selection
                    setViewSelected(holder.itemView, false);
                    break;
                case SELECT:
                    setViewSelected(holder.itemView, selected);
                    setViewChecked(holder.itemView, false);
                    break;
            }
        }else {
            // With NONE both flags are reset so recycled views show nothing chosen.
            setViewChecked(holder.itemView, false);
            setViewSelected(holder.itemView, false);
        }

        // Runs before bindListener, so the bind callback sees the chosen state already applied and
        // can override it.
        onBindChoiceState(holder, position, choiceState, selected);
        // 数据绑定回调
        if (bindListener != null) {
            bindListener.onBind(holder, data, position);
        }
    }

    /** 绑定选中状态 */
    public void onBindChoiceState(@NonNull VH holder,
                                     int position, @NonNull ChoiceState choiceState,
                                     boolean selected) {}

}
