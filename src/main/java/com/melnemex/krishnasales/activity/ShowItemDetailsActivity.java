/*
 * Shows one swipeable page per catalog item, taken from a JSON list kept in preferences, starting
 * at the page index passed in the launch intent, and lets the user put items in a local cart
 * database and change their counts. Each cart change runs as a background AsyncTask whose
 * completion starts GetCartItem. GetCartItem reloads every cart row, recomputes the footer totals
 * and builds a new pager adapter. The items list is shared state: page binding copies cart
 * quantities into it, and the click handlers change it before their database write has finished.
 * currentPosition, kept current by the page callback, puts the user back on the same page each
 * time the adapter is rebuilt.
 */
package com.melnemex.krishnasales.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.database.CartItem;
import com.melnemex.krishnasales.database.DatabaseClient;
import com.melnemex.krishnasales.models.Items;
import com.melnemex.krishnasales.utils.PreferenceUtils;
import com.melnemex.krishnasales.widgets.TouchImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ShowItemDetailsActivity extends BaseActivity {

    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.ivCart)
    AppCompatImageView ivCart;
    @BindView(R.id.tvCartCount)
    AppCompatTextView tvCartCount;
    @BindView(R.id.footer_layout)
    View footerLayout;
    /**
     * Hosts one page per entry of items; its adapter is replaced on every cart reload rather than
     * notified of changes.
     */
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    private ItemViewPagerAdapter itemViewPagerAdapter;

    /**
     * Parsed once in onCreate and handed to each new adapter as the same list object, so quantity
     * changes made through this field are what the next bind sees.
     */
    private List<Items> items;
    /**
     * Holds the rows from the last completed cart load; GetCartItem replaces its contents, and the
     * totals and page binding only read it.
     */
    List<CartItem> cartItemsList = new ArrayList<>();

    /**
     * This is the page to show after the adapter is rebuilt. It starts from the intent extra and
     * is then updated by onPageSelected.
     */
    private int currentPosition = 0;
    /**
     * Holds the footer's total views, which are bound separately from the activity fields.
     */
    IncludedLayout includedLayout = new IncludedLayout();

    /**
     * Created once in onCreate and reused, so the unregister call in setUpViewPagerAdapter can
     * remove the earlier registration of this same object.
     */
    ViewPager2.OnPageChangeCallback onPageChangeCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_item_details);
        ButterKnife.bind(this);
        // This must follow the first bind: footerLayout is null until that call fills it, and the
        // footer's child views are looked up inside it.
        ButterKnife.bind(includedLayout, footerLayout);

        getSupportActionBar().hide();

        // items and currentPosition are loaded here, before onResume starts the first cart load
        // that creates the adapter and indexes into both.
        getPreferencesData();
        getIntentData();

        // Only page selection matters here; recording it lets a rebuilt adapter return to the page
        // the user was viewing.
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };

    }

    /**
     * A JSON array of Items must already be stored under itemList; the pager size, the totals
     * reset and every click handler index into the parsed list.
     */
    private void getPreferencesData() {
        String itemListString = PreferenceUtils.getString("itemList", this);
        Type type = new TypeToken<List<Items>>() {
        }.getType();
        items = new Gson().fromJson(itemListString, type);
    }

    /**
     * Runs after every cart reload. A new adapter makes every visible page bind again with the
     * fresh cart rows.
     */
    private void setUpViewPagerAdapter() {
        itemViewPagerAdapter = new ItemViewPagerAdapter(this, items);
        viewPager.setAdapter(itemViewPagerAdapter);
        // Setting a new adapter sends the pager back to the first page. Jumping back without
        // animation here hides that reset, so the user stays on the same item.
        viewPager.setCurrentItem(currentPosition, false);
        // Because this runs on every reload, removing the callback before adding it keeps exactly
        // one registration instead of piling up duplicates.
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);

    }

    @Override
    protected void onResume() {
        // Reloading on every resume picks up cart edits made on another screen, and the first
        // reload is also what creates the pager adapter.
        new GetCartItem().execute();
        super.onResume();
    }

    /**
     * Reads only cartItemsList, so when a click handler calls this right after starting a database
     * task, it shows the cart as of the last finished load. The GetCartItem that runs after the
     * task then updates the display again.
     */
    private void setupBottomCartButton() {

        if (cartItemsList.size() > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            // The badge counts distinct cart rows, not units: two rows with quantities 3 and 5
            // show 2.
            tvCartCount.setText("" + cartItemsList.size());

            includedLayout.footerLayout.setVisibility(View.VISIBLE);
            double totalAmount = 0;
            int totalQuantity = 0;
            for (int i = 0; i < cartItemsList.size(); i++) {

                totalQuantity = totalQuantity + cartItemsList.get(i).getQuantity();
                // A line is worth O_CF × rate × quantity. With O_CF "12", rate 5.0 and quantity 3
                // this adds 180.0. Double.parseDouble throws NumberFormatException if O_CF is not
                // numeric.
                totalAmount = totalAmount + ((Double.parseDouble(cartItemsList.get(i).getO_CF()) * cartItemsList.get(i).getItemRate()) * cartItemsList.get(i).getQuantity());

            }

            // Html.fromHtml turns the <b> tags into bold spans, so only the number after the label
            // is bold.
            includedLayout.tvTotalItems.setText(Html.fromHtml(getResources().getString(R.string.total_items) + ": <b>" + cartItemsList.size() + "</b>"));
            includedLayout.tvTotalQuantity.setText(Html.fromHtml(getResources().getString(R.string.total_box) + ": <b>" + totalQuantity + "</b>"));

            // The money total is shown only when the has_rate preference is true; the item and
            // quantity totals are always shown.
            if (PreferenceUtils.getBoolean("has_rate", this)) {
                includedLayout.tvTotalAmount.setVisibility(View.VISIBLE);
                // %.2f rounds to two decimals using the default locale, so 180.0 prints as 180.00
                // after the currency label.
                includedLayout.tvTotalAmount.setText(getResources().getString(R.string.rs) + String.format("%.2f", totalAmount));
            } else {
                includedLayout.tvTotalAmount.setVisibility(View.GONE);
            }

        } else {
            includedLayout.footerLayout.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            // With an empty cart only the current page's item is reset here; onBindViewHolder
            // zeroes all items when it next runs with an empty cart.
            items.get(currentPosition).setQuantity(0);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras give page 0; any value passed must be a valid index into items,
            // because it is used both as the pager position and for items.get.
            currentPosition = intent.getIntExtra("position", 0);
        }
    }

    /**
     * The footer card, the cart icon and the count badge all open the cart screen.
     */
    @OnClick({R.id.ivBackArrow, R.id.footer_layout, R.id.ivCart, R.id.tvCartCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackArrow:
                finish();
                break;
            case R.id.footer_layout:
            case R.id.ivCart:
            case R.id.tvCartCount:
                startActivity(new Intent(ShowItemDetailsActivity.this, CartItemActivity.class));
                break;

        }
    }


    /**
     * These fields are filled by the second ButterKnife.bind in onCreate, which searches inside
     * the footer card, not the whole activity.
     */
    class IncludedLayout {

        @BindView(R.id.tvTotalItems)
        AppCompatTextView tvTotalItems;
        @BindView(R.id.tvTotalQuantity)
        AppCompatTextView tvTotalQuantity;
        @BindView(R.id.tvTotalAmount)
        AppCompatTextView tvTotalAmount;
        @BindView(R.id.footer_layout)
        CardView footerLayout;
    }

    /**
     * Inserts one prepared cart row on a worker thread, then reloads the cart so the totals and
     * pages reflect the insert.
     */
    class AddToCart extends AsyncTask<Void, Void, Void> {

        CartItem cartItem;

        public AddToCart(CartItem cartItem) {
            this.cartItem = cartItem;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(ShowItemDetailsActivity.this).getAppDatabase().cartItemDao().insert(cartItem);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            new GetCartItem().execute();

        }
    }

    /**
     * The new count is computed from the quantity stored in the database, not from the in-memory
     * value that the minus handler has already changed.
     */
    class GetItemQuantityAndDecrease extends AsyncTask<Void, Void, Void> {
        int position;

        public GetItemQuantityAndDecrease(int position) {
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String itemCodeID = items.get(position).getItemCodeID();
            int cartItemQuantity = DatabaseClient.getInstance(ShowItemDetailsActivity.this).getAppDatabase().cartItemDao().getCartItemQuantity(itemCodeID);
            // A stored count of 3 becomes 2. A stored count of 1 (or less) is written as one less
            // and then the row is deleted, so the item drops out of the cart.
            if (cartItemQuantity > 1) {
                DatabaseClient.getInstance(ShowItemDetailsActivity.this).getAppDatabase().cartItemDao().update(cartItemQuantity - 1, itemCodeID);
            } else {
                DatabaseClient.getInstance(ShowItemDetailsActivity.this).getAppDatabase().cartItemDao().update(cartItemQuantity - 1, itemCodeID);
                DatabaseClient.getInstance(ShowItemDetailsActivity.this).getAppDatabase().cartItemDao().delete(itemCodeID);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            new GetCartItem().execute();
        }
    }

    /**
     * Reads the stored quantity and writes it back plus one; as with the decrease, the in-memory
     * count is not used for the database value.
     */
    class GetItemQuantityAndIncrease extends AsyncTask<Void, Void, Void> {
        int position;

        public GetItemQuantityAndIncrease(int position) {
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String itemCodeID = items.get(position).getItemCodeID();
            int cartItemQuantity = DatabaseClient.getInstance(ShowItemDetailsActivity.this).getAppDatabase().cartItemDao().getCartItemQuantity(itemCodeID);
            DatabaseClient.getInstance(ShowItemDetailsActivity.this).getAppDatabase().cartItemDao().update(cartItemQuantity + 1, itemCodeID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            new GetCartItem().execute();
        }
    }

    /**
     * Every cart change ends in this task, which makes it the single place where the screen is
     * brought in line with the database.
     */
    class GetCartItem extends AsyncTask<Void, Void, List<CartItem>> {

        @Override
        protected List<CartItem> doInBackground(Void... voids) {
            return DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().cartItemDao().getAllCartItem();
        }

        @Override
        protected void onPostExecute(List<CartItem> cartItemlist) {
            super.onPostExecute(cartItemlist);
            // The list is cleared and refilled rather than reassigned, so the same list object
            // stays in use; the adapter reads this field when it binds.
            cartItemsList.clear();
            cartItemsList.addAll(cartItemlist);
            // Totals are refreshed first; the adapter rebuild that follows reads the same new rows
            // when each page is bound.
            setupBottomCartButton();
            setUpViewPagerAdapter();
        }
    }


    /**
     * Builds one full-screen page per item: it merges cart quantities into the item, chooses
     * between the image pager and the single image, and wires the add, plus and minus controls.
     */
    public class ItemViewPagerAdapter extends RecyclerView.Adapter<ItemViewPagerAdapter.SliderViewHolder> {
        Context context;
        /**
         * At construction this is the same list as the activity's items; the count comes from
         * here, while binding reads items directly.
         */
        List<Items> itemsList;

        public ItemViewPagerAdapter(Context context, List<Items> items) {
            this.context = context;
            this.itemsList = items;
        }

        @NonNull
        @Override
        public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_details, parent, false);
            return new SliderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {

            // found records whether the item on the page being bound has a cart row.
            boolean found = false;

            // Take the quantity of this item from the cart, if it is there
            for (int i = 0; i < cartItemsList.size(); i++) {
                // Item codes are compared ignoring case. The first matching cart row's quantity
                // becomes the item's displayed quantity.
                if (cartItemsList.get(i).getItemCodeID().equalsIgnoreCase(items.get(position).getItemCodeID())) {
                    items.get(position).setQuantity(cartItemsList.get(i).getQuantity());
                    break;
                }
            }

            // A separate pass only decides whether any cart row matches, for the reset below.
            for (int i = 0; i < cartItemsList.size(); i++) {
                if (cartItemsList.get(i).getItemCodeID().equalsIgnoreCase(itemsList.get(position).getItemCodeID())) {
                    found = true;
                    break;
                }
            }

            // An empty cart means no item can have a quantity, so every item is zeroed, not only
            // the page being bound.
            if (cartItemsList.size() == 0) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setQuantity(0);
                }
            }

            // This clears a leftover in-memory count, for example after the decrease task deleted
            // the item's row.
            if (!found) {
                items.get(position).setQuantity(0);
            }

            // Image_IDs is a comma-separated list of image ids. When it is empty, the static image
            // view is shown, and nothing is loaded into it in this method.
            if (!TextUtils.isEmpty(items.get(position).getImage_IDs())) {

                holder.ivProductImage.setVisibility(View.GONE);
                holder.imageViewPager.setVisibility(View.VISIBLE);
                // For example, a,b,c gives three image pages; String.split also drops trailing
                // empty pieces, so a,b, gives two.
                String[] imagesArray = items.get(position).getImage_IDs().split(",");
                ImageViewPagerAdapter imageViewPagerAdapter = new ImageViewPagerAdapter(context, imagesArray);
                holder.imageViewPager.setAdapter(imageViewPagerAdapter);
                holder.dots_indicator2.setViewPager2(holder.imageViewPager);
                // An alpha of 128 out of 255 draws the indicator background at about half opacity.
                holder.dots_indicator2.getBackground().setAlpha(128);

                holder.ivLeftArrow.setOnClickListener(v -> {
                    // The arrows are not wrap-around: on the first image the left arrow does
                    // nothing, and with three images at index 2 the right arrow does nothing. Both
                    // arrows are dimmed to half opacity on use, and nothing here restores them.
                    if (holder.imageViewPager.getCurrentItem() != 0) {
                        holder.ivLeftArrow.setAlpha(0.5f);
                        holder.imageViewPager.setCurrentItem(holder.imageViewPager.getCurrentItem() - 1);
                    }
                });

                holder.ivRightArrow.setOnClickListener(v -> {
                    if (holder.imageViewPager.getCurrentItem() != imagesArray.length - 1) {
                        holder.ivRightArrow.setAlpha(0.5f);
                        holder.imageViewPager.setCurrentItem(holder.imageViewPager.getCurrentItem() + 1);
                    }
                });

                // The dots and arrows only help when there is more than one image to swipe
                // between.
                if (imagesArray.length > 1) {
                    holder.dots_indicator2.setVisibility(View.VISIBLE);
                    holder.ivLeftArrow.setVisibility(View.VISIBLE);
                    holder.ivRightArrow.setVisibility(View.VISIBLE);

                } else {
                    holder.dots_indicator2.setVisibility(View.GONE);
                    holder.ivLeftArrow.setVisibility(View.GONE);
                    holder.ivRightArrow.setVisibility(View.GONE);
                }


            } else {

                holder.ivProductImage.setVisibility(View.VISIBLE);
                holder.dots_indicator2.setVisibility(View.GONE);
                holder.imageViewPager.setVisibility(View.GONE);
                holder.ivLeftArrow.setVisibility(View.GONE);
                holder.ivRightArrow.setVisibility(View.GONE);
            }

            holder.tvProductModelNumber.setText(items.get(position).getModelNo());

            // The unit line shows the item's OCF, the units label and then OUS, separated by a
            // slash.
            holder.tvProductUnit.setText(items.get(position).getOCF() + " " + getResources().getString(R.string.units) + " / " + items.get(position).getOUS());


            boolean hasRate = PreferenceUtils.getBoolean("has_rate", context);
            // The rate is shown only when it is positive and the has_rate preference is on.
            // Otherwise only the US value is shown, with no price.
            if (items.get(position).getItemRate() > 0 && hasRate) {
                holder.tvProductPrice.setText(getResources().getString(R.string.rs) + " " + items.get(position).getItemRate() + " / " + items.get(position).getUS());
            } else {
                holder.tvProductPrice.setText("" + items.get(position).getUS());
            }

            // When stock is zero or below, both the add button and the stepper are hidden, so
            // out-of-stock items cannot be added from this page.
            if (items.get(position).getStock() <= 0) {
                holder.tvOutOfStock.setVisibility(View.VISIBLE);
                holder.layoutQuantityButtons.setVisibility(View.GONE);
                holder.layoutAddToCartButton.setVisibility(View.GONE);
            } else {
                holder.tvOutOfStock.setVisibility(View.GONE);
                holder.layoutQuantityButtons.setVisibility(View.VISIBLE);
                holder.layoutAddToCartButton.setVisibility(View.VISIBLE);
                holder.tvQuantity.setText("" + items.get(position).getQuantity());

                // When the item already has a count, the stepper is shown in place of the add
                // button.
                if (items.get(position).getQuantity() > 0) {
                    holder.layoutAddToCartButton.setVisibility(View.GONE);
                    holder.layoutQuantityButtons.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutAddToCartButton.setVisibility(View.VISIBLE);
                    holder.layoutQuantityButtons.setVisibility(View.GONE);
                }

            }

            holder.layoutAddToCartButton.setOnClickListener(v -> {

                // An order id is created only when none is stored, so every item added belongs to
                // one order until that preference is cleared.
                if (TextUtils.isEmpty(PreferenceUtils.getString("orderID", ShowItemDetailsActivity.this))) {
                    String orderID = UUID.randomUUID().toString();
                    PreferenceUtils.setString("orderID", orderID, ShowItemDetailsActivity.this);
                }

                // Each add gives the item a new random order detail id, which is saved on the cart
                // row built below.
                items.get(position).setQuantity(items.get(position).getQuantity() + 1);
                String order_Detail_ID = UUID.randomUUID().toString();
                items.get(position).setOrder_Detail_ID(order_Detail_ID);
                holder.tvQuantity.setText("" + items.get(position).getQuantity());

                // The cart row is a snapshot of the item's fields at the moment of the tap,
                // including the just-incremented quantity.
                CartItem cartItem = new CartItem();
                cartItem.setItemCodeID(items.get(position).getItemCodeID());
                cartItem.setModelNo(items.get(position).getModelNo());
                cartItem.setStock(items.get(position).getStock());
                cartItem.setItemRate(items.get(position).getItemRate());
                cartItem.setIs_Running(items.get(position).getISRunning());
                cartItem.setIs_OutOfStock(items.get(position).getISOutOfStock());
                cartItem.setImage_IDs(items.get(position).getImage_IDs());
                cartItem.setQuantity(items.get(position).getQuantity());
                cartItem.setOrderDetailID(items.get(position).getOrder_Detail_ID());
                cartItem.setO_US(items.get(position).getOUS());
                cartItem.setO_CF(items.get(position).getOCF());
                cartItem.setU_S(items.get(position).getUS());

                new AddToCart(cartItem).execute();

                // The controls are switched at once instead of waiting for the insert; the reload
                // after the insert rebuilds the page anyway.
                holder.layoutAddToCartButton.setVisibility(View.GONE);
                holder.layoutQuantityButtons.setVisibility(View.VISIBLE);
                setupBottomCartButton();

            });

            holder.ivMinus.setOnClickListener(v -> {
                // A local count of 3 goes to 2 and stays on the stepper. A count of 1 goes to 0
                // and shows the add button again, without updating the quantity text.
                if (items.get(position).getQuantity() > 1) {
                    items.get(position).setQuantity(items.get(position).getQuantity() - 1);
                    holder.tvQuantity.setText("" + items.get(position).getQuantity());
                } else {
                    items.get(position).setQuantity(items.get(position).getQuantity() - 1);
                    holder.layoutAddToCartButton.setVisibility(View.VISIBLE);
                    holder.layoutQuantityButtons.setVisibility(View.GONE);
                }
                // The database task applies its own minus-one to the stored value, whatever the
                // local count now is.
                new GetItemQuantityAndDecrease(position).execute();
                setupBottomCartButton();
            });

            holder.ivPlus.setOnClickListener(v -> {
                items.get(position).setQuantity(items.get(position).getQuantity() + 1);
                holder.tvQuantity.setText("" + items.get(position).getQuantity());
                // As with minus, the local count is raised for immediate display, and the stored
                // row is raised separately by the task.
                new GetItemQuantityAndIncrease(position).execute();
                setupBottomCartButton();

            });

        }


        @Override
        public int getItemCount() {
            return itemsList.size();
        }

        /**
         * Its views are bound by ButterKnife as soon as a page layout is inflated.
         */
        public class SliderViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ivProductImage)
            AppCompatImageView ivProductImage;
            @BindView(R.id.tvProductModelNumber)
            AppCompatTextView tvProductModelNumber;
            @BindView(R.id.tvProductPrice)
            AppCompatTextView tvProductPrice;
            @BindView(R.id.layoutAddToCartButton)
            ConstraintLayout layoutAddToCartButton;
            @BindView(R.id.ivMinus)
            AppCompatImageView ivMinus;
            @BindView(R.id.tvQuantity)
            AppCompatTextView tvQuantity;
            @BindView(R.id.ivPlus)
            AppCompatImageView ivPlus;
            @BindView(R.id.layoutQuantityButtons)
            ConstraintLayout layoutQuantityButtons;
            @BindView(R.id.tvOutOfStock)
            AppCompatTextView tvOutOfStock;
            @BindView(R.id.tvProductUnit)
            AppCompatTextView tvProductUnit;

            @BindView(R.id.layoutBottom)
            ConstraintLayout layoutBottom;
            @BindView(R.id.imageViewPager)
            ViewPager2 imageViewPager;
            @BindView(R.id.dots_indicator2)
            DotsIndicator dots_indicator2;
            @BindView(R.id.ivLeftArrow)
            AppCompatImageView ivLeftArrow;
            @BindView(R.id.ivRightArrow)
            AppCompatImageView ivRightArrow;

            public SliderViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Builds one zoomable image page per id for an item's inner image pager, loading each image
     * with Glide.
     */
    public class ImageViewPagerAdapter extends RecyclerView.Adapter<ImageViewPagerAdapter.SliderViewHolder> {
        Context context;
        String[] images;

        public ImageViewPagerAdapter(Context context, String[] images) {
            this.context = context;
            this.images = images;
        }

        @NonNull
        @Override
        public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image, parent, false);
            return new SliderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
            RequestOptions options = new RequestOptions();
            // The placeholder drawable is shown while Glide loads the image.
            options.placeholder(R.drawable.ic_place_holder);

            // The address is a fixed base path, then the image id, then the suffix from the png
            // string resource.
            String url = "http://orders.example/A_Files/Item_Codes_188/" + images[position] + getResources().getString(R.string.png);

            // setDefaultRequestOptions changes the defaults of the RequestManager returned for
            // this context, so later loads made through it also get the placeholder.
            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(url)
                    .into(holder.ivProductImage);

            // Long press copies the image URL to the clipboard
            holder.ivProductImage.setOnLongClickListener(view -> {

                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the same address that Glide loads above, built again from the
                // context's resources.
                ClipData clip = ClipData.newPlainText("url", "http://orders.example/A_Files/Item_Codes_188/" + images[position] + context.getResources().getString(R.string.png));
                clipboardManager.setPrimaryClip(clip);

                // Returning false leaves the long press unconsumed, so other long-press handling
                // on the view can still run.
                return false;
            });
        }

        @Override
        public int getItemCount() {
            // The array length decides the page count, and the arrow bounds in the item adapter
            // use the same count.
            return images.length;
        }

        public class SliderViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ivProductImage)
            TouchImageView ivProductImage;

            public SliderViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
