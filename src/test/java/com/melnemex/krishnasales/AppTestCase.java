package com.melnemex.krishnasales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnemex.krishnasales.database.CartItem;
import com.melnemex.krishnasales.database.CartItemDao;
import com.melnemex.krishnasales.database.DatabaseClient;
import com.melnemex.krishnasales.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import orderserver.OrderServer;

/**
 * Runs the app under Robolectric against the stand-in order server, which starts once per
 * sandbox and is reached through the JVM's proxy setting, as on a device behind a proxy.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** db_info as LoginActivity stores it from the stand-in's data. */
    protected static final String DB_INFO = "{\"Live_Database_Name\":\"KS_188\",\"Min_Price_Difference\":20.0,"
            + "\"Max_Price_Difference\":500.0,\"Min_Rate\":15.0,\"Max_Rate\":650.0}";

    protected static OrderServer server;
    /** The one thread that the tests' own cart queries run on, off the main thread. */
    private static final ExecutorService cartThread = Executors.newSingleThreadExecutor();
    protected Application context;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = new OrderServer(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void closeDatabase() throws Exception {
        Field instance = DatabaseClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            cart().getAppDatabase().close();
        }
        instance.set(null, null);
        Glide.tearDown();
    }

    /** Leaves the preferences that a registered customer's status screen leaves. */
    protected void signIn(String customerId, boolean hasRate) {
        PreferenceUtils.setString("Customer_ID", customerId, context);
        PreferenceUtils.setString("db_info", DB_INFO, context);
        PreferenceUtils.setBoolean("has_rate", hasRate, context);
    }

    protected DatabaseClient cart() {
        return DatabaseClient.getInstance(context);
    }

    /** Puts rows in the cart, as the details screen does. */
    protected void fillCart(CartItem... rows) throws Exception {
        inBackground(dao -> {
            for (CartItem row : rows) {
                dao.insert(row);
            }
            return null;
        });
    }

    /** Runs a cart query off the main thread, as the app does, and gives its result. */
    protected <T> T inBackground(Function<CartItemDao, T> query) throws Exception {
        return cartThread.submit(() -> query.apply(cart().getAppDatabase().cartItemDao())).get();
    }

    protected CartItem cartRow(String itemCodeID, String modelNo, double rate, String oCF, int quantity) {
        CartItem row = new CartItem();
        row.setItemCodeID(itemCodeID);
        row.setModelNo(modelNo);
        row.setItemRate(rate);
        row.setStock(10.0);
        row.setO_CF(oCF);
        row.setO_US("Box");
        row.setU_S("Pcs");
        row.setQuantity(quantity);
        row.setOrderDetailID("detail-" + itemCodeID);
        row.setImage_IDs("601");
        return row;
    }

    /** Runs the main looper, and lets the server and the AsyncTask threads work, until done. */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view of a list's row, once the list has it laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Leaves the item list of one group of the stand-in's data, as the items screen does. */
    protected void leaveItemList(String groupId) throws IOException {
        JsonArray items = new JsonArray();
        String data = new String(Files.readAllBytes(Paths.get(OrderServer.DATA_FILE)), StandardCharsets.UTF_8);
        for (JsonElement item : JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("Item_Group_ID").getAsString().equals(groupId)) {
                items.add(item);
            }
        }
        PreferenceUtils.setString("itemList", items.toString(), context);
    }

    /** The message of the dialog shown last, or null. */
    protected static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Clicks, then runs the looper so that ButterKnife's click debouncing lets the next one in. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
