/*
 * Shows a list of Comm entries as image tiles in a RecyclerView. Each tile's image name is looked
 * up as a drawable resource and loaded through Glide. Taps on the image go to the Click callback
 * with the holder's position. A tile scales up from its centre only when its position is further
 * down than any bound before, tracked in lastPosition across bindings.
 */
package com.garrinex.feb21photoframes.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrinex.feb21photoframes.Common.Comm;
import com.garrinex.feb21photoframes.R;

import java.util.List;

@SuppressWarnings("ALL")
public class Adapterr extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Every count and bind reads this list directly, so the caller's later changes show only after
     * a notify call on the adapter.
     */
    private final List<Comm> list;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;

    /**
     * Starts at -1 so that position 0 counts as new and animates on its first bind.
     */
    private int lastPosition = -1;

    /**
     * Called without a null check when an image is tapped.
     */
    Click clickListener;

    public Adapterr(Context mContext, List<Comm> list, Click clickListener) {
        this.mContext = mContext;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.style_small, parent, false);

        // Every view type gets this holder, which the cast in onBindViewHolder relies on.
        return new MenuItemViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("unused")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {


            case MENU_ITEM_VIEW_TYPE:
            // The default branch shares the menu-item path, so any view type binds as an image
            // tile.
            default:
                MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;

                String imageUri = list.get(position).getImageName();
                int drawableId = mContext.getResources().getIdentifier(imageUri, "drawable", mContext.getPackageName());
                menuItemHolder.menuItemImage.setImageResource(drawableId);

                // Glide shows R.drawable.wait until the drawable found above, or else the name
                // itself, resolves, then draws into the same ImageView.
                Glide.with(mContext)
                        .load(drawableId != 0 ? drawableId : imageUri)
                        .placeholder(R.drawable.wait)
                        .into(menuItemHolder.menuItemImage);

                menuItemHolder.menuItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        // The position is read when the tap happens, not captured at bind time, so
                        // it follows the item if it has moved since.
                        clickListener.onClickMe(v, menuItemHolder.getPosition());
                    }
                });

                setAnimation(holder.itemView, position);
                break;

        }
    }

    /**
     * View holder for menu items.
     */
    @SuppressWarnings("ALL")
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView menuItemImage;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemImage = view.findViewById(R.id.image_id);
        }
    }

    /**
     * View holder for native express ads.
     */
    @SuppressWarnings("unused")
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        @SuppressWarnings("unused")
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    public void setAnimation(View viewToAnimate, int position) {
        // Example: after binding positions 0 to 5 while scrolling down, scrolling back to 3 does
        // not animate, since 3 is not greater than 5.
        if (position > lastPosition) {
            // Scales both axes from 0 to full size around the view's own centre (0.5, 0.5).
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            anim.setDuration(1500);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }
}
