/*
 * Shows a vertical grid of withdrawal amounts, three per row, and tracks which one is selected.
 * updateItems rebuilds the rows from a list, reusing row layouts kept by row index, and maps each
 * item id to its cell views. setSelected then marks the chosen cell, or the first selectable item
 * when the chosen one is gone or used up, and reports the choice to the ActionHandler. An item of
 * type 1 with residue 0 is never selected. Taps animate the cell, switch the selection and notify
 * the handler again.
 */
package com.valrera.android.sdk.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.xsbusi.module.WithdrawItemV3;
import com.valrera.android.xsbusi.utils.Utils;

import java.util.List;

public class CashWithdrawItems extends LinearLayout {

    /**
     * Row layouts keyed by row number (item index / 3), kept across updateItems calls so each row
     * is inflated once and then reused.
     */
    private SparseArray<View> withdrawItemViewCache = new SparseArray<>();
    /**
     * Item id to that item's cell views {container, amount text, status icon}; cleared and
     * refilled on each updateItems and scanned by setSelected. Items sharing an id overwrite each
     * other here.
     */
    private SparseArray<View[]> itemIdView = new SparseArray<>();
    /**
     * Id of the selected item, or -1 when none; it starts at 0, so an item with id 0 is preferred
     * on the first update.
     */
    private int selectedId = 0;
    private List<WithdrawItemV3> mWithdrawItems;
    private ActionHandler mHandler;

    public CashWithdrawItems(Context context, ActionHandler actionHandler) {
        super(context);
        this.mHandler = actionHandler;
        init();
    }

    public void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Null or empty lists are ignored, keeping the previous rows and selection. Otherwise cells
     * fill in order: the item at index i goes to row i/3, column i%3, so index 4 lands in row 1,
     * column 1.
     */
    public void updateItems(List<WithdrawItemV3> items) {
        if (items == null) {
            return;
        }
        if (items.isEmpty()) {
            return;
        }
        this.mWithdrawItems = items;
        // Detaching every row first lets each reused row be attached again exactly once, when its
        // first column is filled.
        removeAllViews();
        itemIdView.clear();
        int index = 0;
        ViewHolder viewCache;
        for (final WithdrawItemV3 item : items) {
            View view = withdrawItemViewCache.get(index / 3);
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.zs_item_withdraw_layout, null);
                viewCache = new ViewHolder(view);
                view.setTag(viewCache);
                withdrawItemViewCache.put(index / 3, view);
            } else {
                viewCache = (ViewHolder) view.getTag();
            }

            // Each row is reset and attached when its first item arrives, so trailing cells
            // without an item (the last two of the third row when there are 7 items) stay hidden.
            if (index % 3 == 0) {
                viewCache.clearView();
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Utils.dip2px(getContext(), 4);
                addView(viewCache.itemView, layoutParams);
            }

            View[] holder = viewCache.item[index % 3];
            final View itemView = holder[ViewHolder.INDEX_ITEMVIEW];
            TextView tvAmount = (TextView) holder[ViewHolder.INDEX_TVAMOUNT];
            ImageView ivStatus = (ImageView) holder[ViewHolder.INDEX_IVSTATUS];
            tvAmount.setSelected(false);
            // Each update replaces the listener, so a tap always refers to the item bound to this
            // cell in the latest pass.
            tvAmount.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showScaleAnim(itemView);
                    // A used-up type 1 item only shows a toast and leaves the selection unchanged.
                    if (item.type == 1 && item.residue == 0) {
                        SafeToast.show(getContext(), "已领取该福利", Toast.LENGTH_SHORT);
                    } else {
                        if (item.id != selectedId) {
                            selectedId = item.id;
                            setSelected();
                        }
                        // The tip is shown even when the tapped item was already selected; on a
                        // change, setSelected has already reported it once, so the handler
                        // receives two calls.
                        showItemTip(getSelectedItem());
                    }
                }
            });

            itemView.setVisibility(View.VISIBLE);

            itemIdView.put(item.id, holder);
            tvAmount.setText(item.balance + "元");
            // The corner status icon appears only on the item whose balance string is exactly
            // "0.3", with the available or already-drawn image chosen by residue.
            if ("0.3".equals(item.balance)) {
                ivStatus.setVisibility(View.VISIBLE);
                if (item.residue > 0) {
                    ivStatus.setImageResource(R.mipmap.zs_ic_coner_withdraw_item);
                } else {
                    ivStatus.setImageResource(R.mipmap.zs_ic_coner_withdraw_item_hasdraw);
                }
            } else {
                ivStatus.setVisibility(View.GONE);
            }
            // Type 1 items with no residue get a fixed grey look; all others use the selector
            // drawables, which react to the selected state set by setSelected.
            if (item.type == 1) {
                if (item.residue > 0) {
                    tvAmount.setTextColor(getResources().getColorStateList(R.drawable.qdp_withdraw_text2_selector));
                    tvAmount.setBackgroundResource(R.drawable.qdp_withdraw_btn1_selector);
                } else {
                    tvAmount.setTextColor(Color.parseColor("#898989"));
                    tvAmount.setBackgroundResource(R.mipmap.zs_ic_withdrawitem_hasdraw);
                }
            } else {
                tvAmount.setTextColor(getResources().getColorStateList(R.drawable.qdp_withdraw_text2_selector));
                tvAmount.setBackgroundResource(R.drawable.qdp_withdraw_btn1_selector);
            }
            index++;
        }
        // Selection is reapplied after binding because the previously selected id may no longer be
        // in the list.
        setSelected();
    }

    AnimatorSet animatorSet;

    /**
     * Cancelling the previous set first keeps rapid taps from running competing scale animations;
     * the new set shrinks the cell from 110% to normal size over 200 ms.
     */
    private void showScaleAnim(View itemView) {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }

        animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1.1f, 1f);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY); // 先放大后缩小
        animatorSet.start();
    }

    /**
     * A null item stops here, so the handler is never called with null.
     */
    private void showItemTip(WithdrawItemV3 item) {
        if (item == null) {
            return;
        }
        mHandler.showItemTip(item);
    }

    /**
     * Works in three passes: mark the cell whose id equals selectedId if it is selectable;
     * otherwise try the first selectable item in list order; otherwise clear the selection to -1.
     */
    private void setSelected() {

        // Once selectedId is -1 it stays -1 until a tap picks an item, because this check returns
        // before any fallback runs.
        if (selectedId == -1 || itemIdView.size() == 0) {
            onNoItemSelected();
            return;
        }

        if (mWithdrawItems == null || mWithdrawItems.isEmpty()) {
            onNoItemSelected();
            return;
        }

        boolean hasSelected = false;
        View[] holder;
        TextView tvAmount;
        for (int i = 0; i < itemIdView.size(); i++) {
            holder = itemIdView.valueAt(i);
            tvAmount = (TextView) holder[ViewHolder.INDEX_TVAMOUNT];
            // getSelectedItem searches by selectedId, which equals this key, so it finds the item
            // whenever the id exists in mWithdrawItems.
            if (itemIdView.keyAt(i) == selectedId) {
                WithdrawItemV3 withdrawItem = getSelectedItem();
                // A used-up type 1 item cannot stay selected; skipping it leaves hasSelected
                // false, so the fallback below runs.
                if (withdrawItem.type == 1 && withdrawItem.residue == 0) {
                    tvAmount.setSelected(false);
                    continue;
                }
                hasSelected = true;
                tvAmount.setSelected(true);
                // 选择
                onItemSelected(withdrawItem);
            } else {
                tvAmount.setSelected(false);
            }
        }

        if (!hasSelected) {
            // Only the first selectable item in list order is tried, since the break runs whether
            // or not its views were found. With items [used-up, 0.5, 1], the 0.5 item becomes
            // selected.
            for (WithdrawItemV3 item : mWithdrawItems) {
                if (item.type == 1 && item.residue == 0) {
                    continue;
                }
                holder = itemIdView.get(item.id);
                if (holder != null) {
                    selectedId = item.id;
                    tvAmount = (TextView) holder[ViewHolder.INDEX_TVAMOUNT];
                    tvAmount.setSelected(true);
                    hasSelected = true;
                    onItemSelected(item);
                }
                break;
            }
        }

        if (!hasSelected) {
            onNoItemSelected();
        }
    }

    /**
     * Setting -1 also blocks automatic fallback on later updates, through the first check in
     * setSelected.
     */
    private void onNoItemSelected() {
        selectedId = -1;
        showItemTip(null);
    }

    private void onItemSelected(WithdrawItemV3 item) {
        showItemTip(item);
    }

    /**
     * Linear search of the current list by selectedId; returns null when nothing matches,
     * including while selectedId is -1.
     */
    public WithdrawItemV3 getSelectedItem() {
        if (mWithdrawItems == null || mWithdrawItems.isEmpty()) {
            return null;
        }
        for (WithdrawItemV3 item : mWithdrawItems) {
            if (item.id == selectedId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Holds one inflated three-cell row; item[c] is column c's {container, amount, status} array,
     * indexed by the INDEX_ constants.
     */
    class ViewHolder {
        public View itemView;
        public View itemView1, itemView2, itemView3;
        public TextView tvAmount1, tvAmount2, tvAmount3;
        public ImageView ivStatus1, ivStatus2, ivStatus3;
        public View[] item1, item2, item3;
        public View[][] item;

        public static final int INDEX_ITEMVIEW = 0;
        public static final int INDEX_TVAMOUNT = 1;
        public static final int INDEX_IVSTATUS = 2;

        public ViewHolder(View inflate) {
            itemView = inflate;
            itemView1 = inflate.findViewById(R.id.item1);
            itemView2 = inflate.findViewById(R.id.item2);
            itemView3 = inflate.findViewById(R.id.item3);
            tvAmount1 = inflate.findViewById(R.id.itemValue1);
            tvAmount1.getPaint().setFakeBoldText(true);
            tvAmount2 = inflate.findViewById(R.id.itemValue2);
            tvAmount2.getPaint().setFakeBoldText(true);
            tvAmount3 = inflate.findViewById(R.id.itemValue3);
            tvAmount3.getPaint().setFakeBoldText(true);
            ivStatus1 = inflate.findViewById(R.id.itemStatus1);
            ivStatus2 = inflate.findViewById(R.id.itemStatus2);
            ivStatus3 = inflate.findViewById(R.id.itemStatus3);
            item1 = new View[]{itemView1, tvAmount1, ivStatus1};
            item2 = new View[]{itemView2, tvAmount2, ivStatus2};
            item3 = new View[]{itemView3, tvAmount3, ivStatus3};
            item = new View[][]{item1, item2, item3};
        }

        /**
         * INVISIBLE rather than GONE keeps the space of empty cells, so a partly filled row keeps
         * its three equal slots; updateItems makes used cells VISIBLE again.
         */
        public void clearView() {
            itemView1.setVisibility(View.INVISIBLE);
            itemView2.setVisibility(View.INVISIBLE);
            itemView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives the item whose tip should be shown, on selection changes and on taps.
     */
    public interface ActionHandler {
        public void showItemTip(WithdrawItemV3 item);
    }

}
