/*
 * Shows two linked horizontal lists built from a shared filter catalog: a header list of
 * categories and a list of lookup filters. Tapping a header jumps the filter list to the first
 * filter whose label contains that header's title, two items further on. Scrolling the filter list
 * by hand selects the header that matches the leftmost visible filter. Picking a filter centers it
 * and passes the pick to the outer delegate. The scrollPending flag, shared by the two listeners,
 * keeps a header jump from feeding back into the header selection.
 */
package com.pelbezo.kunicam.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.pelbezo.kunicam.util.CenterLinearManager;

import java.util.ArrayList;

import unnamed.FilterBase;
import unnamed.FilterCatalog;
import unnamed.FilterDelegate;
import unnamed.FilterHeader;
import unnamed.FilterHeaderAdapter;
import unnamed.FilterAdapter;
import unnamed.FilterItem;
import unnamed.LookupFilter;

public class LooupFilterListViewContainer extends ConstraintLayout implements FilterDelegate {
    /**
     * The anonymous listeners in setupLists reach the header adapter and header list through
     * these. They return the fields as they are at call time, so they are null until setupLists
     * assigns them.
     */
    public static FilterHeaderAdapter getPrimaryAdapter(LooupFilterListViewContainer looupFilterListViewContainer) {
        return looupFilterListViewContainer.primaryAdapter;
    }

    public static RecyclerView getPrimaryRecyclerView(LooupFilterListViewContainer looupFilterListViewContainer) {
        return looupFilterListViewContainer.primaryRecyclerView;
    }

    public RecyclerView primaryRecyclerView;
    public RecyclerView secondaryRecyclerView;
    public FilterHeaderAdapter primaryAdapter;
    public FilterAdapter secondaryAdapter;
    public FilterDelegate delegate;
    public Bitmap smallBitmap;
    // Set after a programmatic scroll so the next scroll callback is ignored
    public boolean scrollPending = false;

    public LooupFilterListViewContainer(Context context) {
        super(context);
        initViews();
    }

    public LooupFilterListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void initViews() {
        // With attachToRoot true, the layout is added to this container and inflate returns the
        // container itself, so the lookups below search its new children. setupLists must come
        // after, because it needs both RecyclerViews.
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_lookup_filter_container, this, true);
        primaryRecyclerView = root.findViewById(R.id.primaryrecylerview);
        secondaryRecyclerView = root.findViewById(R.id.secondaryrecylerview);
        setupLists();
    }


    @Override
    public void onRefresh() {
        if (delegate != null) {
            delegate.onRefresh();
        }
    }

    @Override
    public void onItemSelected(FilterItem filterItem, int position) {
        // The filter list uses CenterLinearManager, so the chosen filter scrolls until its center
        // meets the list's center. The delegate is told once the scroll has started.
        secondaryRecyclerView.smoothScrollToPosition(position);
        if (delegate != null) {
            delegate.onItemSelected(filterItem, position);
        }
    }

    public void setDelegate(FilterDelegate lookupFilterListViewContainerDelegate) {
        delegate = lookupFilterListViewContainerDelegate;
    }

    public void setSmallBitmap(Bitmap bitmap) {
        smallBitmap = bitmap;
        if (secondaryAdapter != null) {
            secondaryAdapter.setSourceBitmap(bitmap);
        }
    }

    public final void setupLists() {
        try {
            // The catalog is built first so that the two lists read next are filled. Any exception
            // during setup is caught and printed at the end of this method, and the steps after it
            // are skipped.
            FilterCatalog.builder.buildLookupFilters(true);
            final ArrayList<FilterItem> lookupFilters = FilterCatalog.FilterLists.instance.getLookupFilters();
            final ArrayList<FilterHeader> lookupHeaders = FilterCatalog.FilterLists.instance.getLookupHeaders();
            primaryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            primaryAdapter = new FilterHeaderAdapter(lookupHeaders);
            primaryRecyclerView.setAdapter(primaryAdapter);
            // With no item animator, the notifyDataSetChanged calls from the scroll listener
            // rebind the header rows without change animations.
            primaryRecyclerView.setItemAnimator(null);

            secondaryRecyclerView.setLayoutManager(new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            secondaryAdapter = new FilterAdapter(lookupFilters, false);
            if (smallBitmap != null) {
                secondaryAdapter.setSourceBitmap(smallBitmap);
            }
            secondaryAdapter.setSelectListener(this);
            secondaryRecyclerView.setAdapter(secondaryAdapter);
            secondaryRecyclerView.setItemAnimator(null);
            primaryAdapter.setOnItemClickListener(new FilterHeaderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(FilterHeader filterHeader) {
                    try {
                        for (int i = 0; i < lookupFilters.size(); i++) {
                            // Example: if the first label containing the title is at index 5, the
                            // list jumps to 7. If 7 is past the end, nothing moves and the flag
                            // stays clear. Either way, only the first match counts.
                            if (lookupFilters.get(i).label.contains(filterHeader.title)) {
                                i += 2;
                                if (i < lookupFilters.size()) {
                                    secondaryRecyclerView.scrollToPosition(i);
                                    // The jump's onScrolled arrives on the next layout pass, after
                                    // this line has run, so that callback sees the flag and skips
                                    // the header sync.
                                    scrollPending = true;
                                }
                                return;
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
            });
            secondaryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // Reading the flag also clears it, so exactly one callback after a header
                        // jump is skipped.
                        if (scrollPending) {
                            scrollPending = false;
                            return;
                        }
                        // Child 0 is the first attached view, which can be partly scrolled off the
                        // left edge. The header therefore follows the leftmost filter, not the
                        // centered one.
                        int childLayoutPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                        if (childLayoutPosition >= lookupFilters.size()) {
                            return;
                        }
                        FilterBase filterBase = lookupFilters.get(childLayoutPosition);
                        // Only LookupFilter entries move the header selection; other entries leave
                        // it as it was. The first header whose title appears in the label wins, so
                        // header order decides between overlapping titles.
                        if (filterBase instanceof LookupFilter) {
                            for (int headerIndex = 0; headerIndex < lookupHeaders.size(); headerIndex++) {
                                if (filterBase.label.contains(lookupHeaders.get(headerIndex).title)) {
                                    // The header adapter records the new selection and rebinds
                                    // every row to show it. The header list then scrolls that
                                    // header into view.
                                    getPrimaryAdapter(LooupFilterListViewContainer.this).setSelectedPosition(headerIndex);
                                    getPrimaryAdapter(LooupFilterListViewContainer.this).notifyDataSetChanged();
                                    getPrimaryRecyclerView(LooupFilterListViewContainer.this).smoothScrollToPosition(headerIndex);
                                    return;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

}
