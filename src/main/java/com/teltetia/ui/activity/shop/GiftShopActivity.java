/*
 * Shows the shop's products in a two-column grid under a horizontal row of category chips, and
 * keeps the highlighted chip in step with the scroll position. getData sends two separate
 * requests. The category response builds the chip row once. The product response refills the
 * adapter and records in categSize the adapter position of each category's first product, in order
 * of first appearance. Tapping a chip smooth-scrolls to that position. Otherwise, scrolling reads
 * the first visible product's category and findCurrentCategory highlights the chip at that
 * category's index in categSize. The animation flag keeps the scroll listener idle while a
 * tap-driven scroll runs.
 */
package com.teltetia.ui.activity.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.teltetia.R;
import com.teltetia.accesor.FloraJetAccessor;
import com.teltetia.data.model.Module;
import com.teltetia.data.model.florajet.CatalogItem;
import com.teltetia.data.model.florajet.Category;
import com.teltetia.ui.BaseActivity;
import com.teltetia.ui.adapter.GiftShopAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class GiftShopActivity extends BaseActivity {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView giftRecycler;
    LinearLayout emptyView;
    GiftShopAdapter giftAdapter;
    LinearLayout categLayout;
    HorizontalScrollView scrollView;
    /**
     * Id of the highlighted category; onScrolled compares against it so chips are redrawn only
     * when the category actually changes.
     */
    int currentCategoryid;

    /**
     * Maps category id to the adapter position of its first product; insertion order doubles as
     * the chip index in findCurrentCategory.
     */
    LinkedHashMap<Integer, Integer> categSize;
    GridLayoutManager mLayoutManager;
    /**
     * True from a chip tap until the list's scroll state returns to idle.
     */
    boolean animation = false;
    Module moduleChosen = null;
    /**
     * Character.toChars returns a surrogate pair for code points above 0xFFFF, so such values give
     * a two-char string.
     */
    public static String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }


    /**
     * Code points prefixed, in order, to the labels of the first categories built by createCateg.
     */
    ArrayList<Integer> emojis = new ArrayList<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_shop);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        giftRecycler = findViewById(R.id.giftRecycler);
        emptyView = findViewById(R.id.emptyView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        moduleChosen = null;
        categSize = new LinkedHashMap<>();
        categLayout = findViewById(R.id.linearheader);
        scrollView = findViewById(R.id.scrool);
        emojis = new ArrayList<Integer>();
        emojis.add(127807);
        emojis.add(127802);
        emojis.add(127800);
        emojis.add(127793);
        mLayoutManager = new GridLayoutManager(this, 2);
        giftRecycler.setLayoutManager(mLayoutManager);
        // Builds an adapter only if none exists yet.
        if (giftAdapter == null) {
            giftAdapter = new GiftShopAdapter(this);
        }
        giftRecycler.setAdapter(giftAdapter);


        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            getData();
        });
        // Shows the spinner before the first load as well as on pull-to-refresh.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        getData();

        giftRecycler.addOnScrollListener(onScrollListener);
    }

    /**
     * Walks categSize in insertion order to turn the id into a chip index. For example, with {3=0,
     * 5=2} and id 5, position is 1. An id that is not present leaves position equal to the map
     * size; getChildAt then returns null, so every chip stays unselected after initLayout.
     */
    private void findCurrentCategory(int id) {
        currentCategoryid = id;

        int position = 0;
        Iterator<Map.Entry<Integer, Integer>> iter = categSize.entrySet()
                .iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Integer> entry = iter.next();
            int categID = entry.getKey();
            if (categID == id) {
                break;
            }
            position++;
        }
        initLayout();
        RelativeLayout v = (RelativeLayout) categLayout.getChildAt(position);

        if (v != null) {
            TextView t = v.findViewById(R.id.categ1text);
            t.setTextColor(getResources().getColor(R.color.white));
            YoYo.with(Techniques.FadeIn).duration(200).repeat(0).playOn(v);
            v.setBackground(getResources().getDrawable(R.drawable.circle_active));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && animation) {
                animation = false;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!animation) {
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // Guards against -1 when nothing is visible, and against an index past the list
                // while a refresh has just cleared it.
                if (firstVisibleItem < 0 || firstVisibleItem >= giftAdapter.getsArrayList().size()) {
                    return;
                }
                CatalogItem post = giftAdapter.getsArrayList().get(firstVisibleItem);

                int categID = post.categoryId;

                if (currentCategoryid != categID) {
                    Log.e("Changing category ", "CHANGING Category");
                    Log.e("FIRST VISIBLE ITEM", "FIRST VISIBLE ITEM : " + firstVisibleItem);
                    Log.e("categID", "categID : " + categID);
                    findCurrentCategory(categID);
                }
            }
        }
    };

    /**
     * Puts every chip back in its unselected look. Each header child is cast to RelativeLayout, so
     * the row may hold only inflated category_item roots of that type.
     */
    private void initLayout() {
        for (int i = 0; i < categLayout.getChildCount(); i++) {
            RelativeLayout v = (RelativeLayout) categLayout.getChildAt(i);
            v.setBackground(null);
            TextView t = v.findViewById(R.id.categ1text);
            t.setTextColor(getResources().getColor(R.color.primary));
        }
    }


    private void getData() {
        swipeRefreshLayout.setRefreshing(true);

        FloraJetAccessor.getCategories(new RetrofitCallback<ArrayList<Category>>() {
            @Override
            public void onResponse(Call<ArrayList<Category>> call, Response<ArrayList<Category>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Chips are built only while the row is empty, so a refresh does not add them
                    // twice.
                    if (categLayout.getChildCount() <= 0) {


                        createCateg(response.body());
                    }


                }
            }

            @Override
            public void onFailure(Call<ArrayList<Category>> call, Throwable t) {

            }
        }, this);


        FloraJetAccessor.getProducts(new RetrofitCallback<ArrayList<CatalogItem>>() {
            @Override
            public void onResponse(Call<ArrayList<CatalogItem>> call, Response<ArrayList<CatalogItem>> response) {
                // i counts only the products added to the adapter, leaving out those with category
                // 0, so stored indexes point at adapter positions.
                int i = 0;
                swipeRefreshLayout.setRefreshing(false);
                giftAdapter.clear();
                if (response.isSuccessful() && response.body() != null) {
                    // Example: categories 3, 3, 0, 5, 3 put four products at positions 0 to 3 and
                    // yield categSize {3=0, 5=2}; only the first product of each category is
                    // recorded.
                    for (CatalogItem post : response.body()) {
                        if (post.categoryId != 0 && categSize.get(post.getCategoryId()) == null)
                            categSize.put(post.getCategoryId(), i);
                        if (post.categoryId != 0)
                            ++i;
                        if (post.categoryId != 0)
                            giftAdapter.add(post);
                    }
                    giftAdapter.notifyDataSetChanged();
                }
                Log.e("TAG", categSize.toString());
            }

            @Override
            public void onFailure(Call<ArrayList<CatalogItem>> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
            }

        }, this);

    }


    private void createCateg(ArrayList<Category> categories) {


        List<String> subjects = new ArrayList<>();
        int i = 0;
        for (Category categ : categories) {
            View v = getLayoutInflater().inflate(R.layout.category_item, null);
            TextView t = v.findViewById(R.id.categ1text);
            t.setText(categ.name);
            // Only as many categories as there are code points in emojis get a prefix.
            if(i < emojis.size())
                t.setText(getEmojiByUnicode(emojis.get(i)) + " "+ t.getText());
            // The first category starts highlighted and becomes currentCategoryid; getId is parsed
            // as an int, so a non-numeric id throws NumberFormatException.
            if (i == 0) {
                currentCategoryid = Integer.parseInt(categ.getId());
                t.setTextColor(getResources().getColor(R.color.white));
                v.setBackground(getResources().getDrawable(R.drawable.circle_active));

            }
            subjects.add(t.getText().toString());
            v.setOnClickListener(view -> {
                initLayout();
                Integer position = categSize.get(Integer.parseInt(categ.getId()));
                Log.e("POSTION ON CLICK GOTO", position + "");
                if (position != null) {
                    view.setBackground(getResources().getDrawable(R.drawable.circle_active));
                }
                TextView t1 = view.findViewById(R.id.categ1text);
                t1.setTextColor(getResources().getColor(R.color.white));
                // Set before scrolling so that onScrolled does not re-highlight chips while the
                // list passes through other categories.
                animation = true;
                YoYo.with(Techniques.FadeIn).duration(200).repeat(0).playOn(view);
                // a category without products has no position to scroll to
                if (position != null) {
                    giftRecycler.smoothScrollToPosition(position + 1);
                }

            });

            categLayout.addView(v);

            i++;
            // The weight sum tracks the number of chips added so far.
            categLayout.setWeightSum(i);
        }
    }

}
