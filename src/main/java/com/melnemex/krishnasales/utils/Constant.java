/*
 * Holds app-wide values and shared state: response codes, mutable range bounds, one shared cart
 * list, and nested interfaces grouping delays, endpoint names, request parameter names, bundle
 * keys and preference keys. It also has a helper that writes a bitmap to a JPEG file. The
 * non-final statics are shared by every caller in the process, so a change made anywhere is seen
 * everywhere until the process ends.
 */
package com.melnemex.krishnasales.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.melnemex.krishnasales.activity.BaseActivity;
import com.melnemex.krishnasales.models.Items;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Constant {
    public final static boolean IS_DEBUG_ENABLE = true;
    /**
     * Both codes are Strings, not ints, so they must be matched with equals against text values.
     */
    public final static String SUCCESS_RESPONSE = "1";
    public final static String FAIL_RESPONSE = "0";

    /**
     * Start at 1.0 and 50.0. Because they are static and not final, they keep whatever values were
     * last assigned for the life of the process.
     */
    public static float lastSelectedFromValue = 1.0f;
    public static float lastSelectedToValue = 50.0f;
    /**
     * Only the reference is final; the list's contents can still change. ArrayList is not
     * synchronized, so use from several threads needs outside locking.
     */
    public static final List<Items> cartItemsList = new ArrayList<>();

    /**
     * Saves the bitmap as a JPEG at quality 100 in the app's external Pictures directory. It
     * returns null if the write failed. BaseActivity.baseActivity must be set before this is
     * called.
     */
    public static File createDirectoryAndSaveFile(Bitmap imageToSave) {

        // The timestamp resolves to the second, so two saves in the same second produce the same
        // name. The older file is then deleted below before the new one is written.
        // SimpleDateFormat without a Locale uses the device default locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "IMG_"+ timeStamp +".jpg";

        // This is the app-specific external directory, which needs no storage permission and is
        // removed when the app is uninstalled.
        File direct = BaseActivity.baseActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        File file = new File(direct, fileName);
        if (file.exists()) {
            file.delete();
        }

        // Try-with-resources closes the stream even when compress throws, and any failure is
        // logged and returned as null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

    /**
     * Fields in an interface are implicitly public static final, so these behave as constants.
     */
    public interface Delay {
        int MIN_TIME_BETWEEN_CLICKS = 300;
        int DOUBLE_BACK_PRESS_INTERVAL = 2000;
        int SPLASH_INTERVAL = 3000;
        long MIN_TIME_OTP = 60;
    }

    public interface EndPoint {
        String REQUEST_FOR_REGISTRATION = "Request_For_Registration";
        String GET_DATABASE_INFO = "getDatabase_Info";
        String GET_MEMBER_STATUS = "getMember_Status";
        String GET_GROUP_LIST = "getItem_Groups";
        String GET_ITEM_LIST = "getItems";
        String GET_SPECIFICATIONS = "getSpecification";
        String PLACE_ORDER = "Place_Orders";
    }

    /**
     * Request parameter names. Each string must match the server's spelling exactly, including
     * case.
     */
    public interface ApiKey {
        String DATABASE_NAME = "Database_Name";
        String SERVER_REGISTRATION_ID = "Server_Registration_ID";
        String MOBILE_NUMBER = "Mobile_No";
        String CUSTOMER_ID = "Customer_ID";
    }

    /**
     * Keys for extras passed between screens. Sender and receiver must use the same constant.
     */
    public interface BundleExtra {
        String ITEM = "itemList";
        String SELECTED_GROUP_IDS = "selectedGroupIds";
        String POSITION = "position";
        String IMAGE_URL = "image_url";
    }

    /**
     * Keys for stored preferences. Renaming one loses access to values saved under the old key.
     * ITEM_LIST has the same text as BundleExtra.ITEM, but bundles and preferences are separate
     * stores.
     */
    public interface PreferenceConstant {
        String LOGIN_DATA = "LoginData";
        String TOKEN = "token";
        String MOBILE_NO = "mobile_no";
        String ITEM_WITH_GROUP_LIST = "itemWithGroupList";
        String PRICE_FILTERED_ITEM_WITH_GROUP_LIST = "priceFilteredItemWithGroupList";
        String CUSTOMER_ID = "Customer_ID";
        String REMAINING_MINUTES = "remaining_minutes";
        String HAS_RATE = "has_rate";
        String USER_CURRENT_STATUS = "customer_status";
        String DATABASE_INFORMATION = "db_info";
        String ORDER_ID = "orderID";
        String ITEM_LIST = "itemList";
    }
}
