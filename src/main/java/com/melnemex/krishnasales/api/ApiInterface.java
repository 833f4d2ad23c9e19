/*
 * Declares the server's calls as Retrofit POST methods. Each path comes from Constant.EndPoint,
 * and the Gson converter installed by ApiClient serializes each request object. Every method
 * returns a Call that has not started, so nothing goes over the network until a caller enqueues or
 * executes it. All the answers extend BaseStringResponse, so a caller checks Result before reading
 * Data or Message.
 */
package com.melnemex.krishnasales.api;

import com.melnemex.krishnasales.api.request.MainRequestDatabaseInformation;
import com.melnemex.krishnasales.api.request.MainRequestGetSpecifications;
import com.melnemex.krishnasales.api.request.MainRequestItemList;
import com.melnemex.krishnasales.api.request.MainRequestLogin;
import com.melnemex.krishnasales.api.request.MainRequestPlaceOrder;
import com.melnemex.krishnasales.api.request.MainRequestWithIdAndDatabase;
import com.melnemex.krishnasales.api.response.BaseStringResponse;
import com.melnemex.krishnasales.api.response.MainResponseDatabaseInformation;
import com.melnemex.krishnasales.api.response.MainResponseGroupList;
import com.melnemex.krishnasales.api.response.MainResponseItemList;
import com.melnemex.krishnasales.api.response.MainResponseSpecifications;
import com.melnemex.krishnasales.api.response.MainResponseUserStatus;
import com.melnemex.krishnasales.utils.Constant;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's methods. Each one takes its request as a JSON body.
 */
public interface ApiInterface {

    @POST(Constant.EndPoint.GET_DATABASE_INFO)
    Call<MainResponseDatabaseInformation> getDatabaseInformation(@Body MainRequestDatabaseInformation request);

    /**
     * Registration answers with only the envelope, so its outcome is read from Result and Message,
     * not from a list.
     */
    @POST(Constant.EndPoint.REQUEST_FOR_REGISTRATION)
    Call<BaseStringResponse> getRequestForRegistration(@Body MainRequestLogin request);

    @POST(Constant.EndPoint.GET_MEMBER_STATUS)
    Call<MainResponseUserStatus> getUserStatus(@Body MainRequestWithIdAndDatabase request);

    @POST(Constant.EndPoint.GET_GROUP_LIST)
    Call<MainResponseGroupList> getGroupItemListApi(@Body MainRequestWithIdAndDatabase request);

    /**
     * This call and the item list call both take a quoted group id list, and both answer per
     * group.
     */
    @POST(Constant.EndPoint.GET_SPECIFICATIONS)
    Call<MainResponseSpecifications> getItemSpecificationsApi(@Body MainRequestGetSpecifications request);

    @POST(Constant.EndPoint.GET_ITEM_LIST)
    Call<MainResponseItemList> getItemListApi(@Body MainRequestItemList request);

    /**
     * Placing an order also answers with only the envelope. The cart test shows a refused order's
     * reason arriving as the toast text "Unknown item I-9999".
     */
    @POST(Constant.EndPoint.PLACE_ORDER)
    Call<BaseStringResponse> getPlaceOrderResponse(@Body MainRequestPlaceOrder request);
}
