/*
 * Shows a bonus list in a RecyclerView below a single header row, keeps one selected bonus and
 * reports clicks to a listener. onCreateViewHolder picks a header or a bonus holder by view type.
 * onBindViewHolder maps adapter position p to list index p−1 and passes whether that bonus is the
 * selected one. A click on a row stores the new selection, rebinds every row and then notifies the
 * listener. setListener must run before the first click, because both click handlers call the
 * listener without a null check.
 */
package com.jaldavex.androidsportmodule.features.bonus;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.sport.module.LayoutIds;
import app.errorhandling.ErrorReporter;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.user.domain.bonus.Bonus;

import java.util.List;

import javax.annotation.Nullable;

public class BonusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null means no bonus is selected. Rows compare against it with != (reference identity), so an
     * equal but different Bonus instance is not shown as selected.
     */
    @Nullable
    private Bonus selectedBonus;
    private List<Bonus> bonuses;
    /**
     * Created from the first parent's context and reused for every later holder.
     */
    LayoutInflater inflater;
    private OnBonusClickListener listener;

    public interface OnBonusClickListener {
        void onConditionsClick(Bonus bonus);

        void onBonusClick(Bonus bonus);
    }

    class BonusViewHolder extends RecyclerView.ViewHolder {
        Button mButtonConditions;
        ImageView mImageViewSelection;
        TextView mTextViewDescription;
        TextView mTextViewTitle;
        View mViewSeparator;

        BonusViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The separator and the conditions button both follow isShowTermsAndConditions. The title
         * is shown only when the universe string is non-empty.
         */
        void bind(final Bonus bonus, boolean selected) {
            ViewVisibility.setVisible(this.mViewSeparator, bonus.isShowTermsAndConditions());
            ViewVisibility.setVisible(this.mTextViewTitle, !TextUtils.isEmpty(bonus.getUniverse()));
            ViewVisibility.setVisible(this.mButtonConditions, bonus.isShowTermsAndConditions());
            this.mImageViewSelection.setSelected(selected);
            this.mTextViewTitle.setText(bonus.getUniverse());
            // The description falls back from title to text. When both are null it is cleared and
            // a MissingBonusTextError is reported; otherwise the string is rendered as HTML.
            String text = bonus.getTitle();
            if (text == null) {
                text = bonus.getText();
            }
            if (text == null) {
                this.mTextViewDescription.setText(null);
                ErrorReporter.INSTANCE.report(new MissingBonusTextError());
            } else {
                this.mTextViewDescription.setText(Html.fromHtml(text));
            }
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mButtonConditions, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BonusAdapter.this.listener.onConditionsClick(bonus);
                }
            });
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.itemView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is stored before the listener runs, so getSelectedBonus
                    // already returns this bonus inside onBonusClick.
                    BonusAdapter.this.setSelectedBonus(bonus);
                    BonusAdapter.this.listener.onBonusClick(bonus);
                }
            });
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    BonusAdapter(List<Bonus> bonuses) {
        this.bonuses = bonuses;
    }

    // Position 0 is the list header, every other position is a bonus.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so an empty list still gives a count of 1 (the header
        // alone).
        return this.bonuses.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: position 3 binds bonuses.get(2), and the selected flag stays true only if that
        // exact instance is selectedBonus. Position 0 is the header and binds nothing.
        boolean z = true;
        if (getItemViewType(position) == 1) {
            Bonus currentBonus = this.bonuses.get(position - 1);
            BonusViewHolder bonusViewHolder = (BonusViewHolder) holder;
            if (currentBonus != this.selectedBonus) {
                z = false;
            }
            bonusViewHolder.bind(currentBonus, z);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        RecyclerView.ViewHolder viewHolder;
        // Any type other than 1 inflates the header. In practice that is type 0, which only
        // position 0 gets.
        if (viewType != 1) {
            viewHolder = new HeaderViewHolder(this.inflater.inflate(LayoutIds.bonus_list_header, parent, false));
        } else {
            viewHolder = new BonusViewHolder(this.inflater.inflate(LayoutIds.bonus_item_view, parent, false));
        }
        return viewHolder;
    }

    @Nullable
    Bonus getSelectedBonus() {
        return this.selectedBonus;
    }

    void setSelectedBonus(@Nullable Bonus selectedBonus) {
        this.selectedBonus = selectedBonus;
        // Refreshes the whole data set so the row that was selected before also loses its selected
        // state.
        notifyDataSetChanged();
    }

    public void setListener(OnBonusClickListener listener) {
        this.listener = listener;
    }
}
