/*
 * Runs the login screen, which sends a mobile number to the server and keeps the returned session
 * values in preferences. onCreate jumps straight to the status screen when a customer id is
 * already stored, and otherwise fetches database information in the background. A click on the
 * login button runs isValidation and then callRegistrationRequestApi, which stores the token,
 * customer id and mobile number and moves on. The "db_info" JSON written here and the
 * "Customer_ID" and "token" values are read later by MainActivity, so this screen must succeed
 * before that one can build its requests.
 */
package com.melnemex.krishnasales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.api.ApiClient;
import com.melnemex.krishnasales.api.ApiInterface;
import com.melnemex.krishnasales.api.request.MainRequestDatabaseInformation;
import com.melnemex.krishnasales.api.request.MainRequestLogin;
import com.melnemex.krishnasales.api.response.BaseStringResponse;
import com.melnemex.krishnasales.api.response.MainResponseDatabaseInformation;
import com.melnemex.krishnasales.models.DatabaseInformation;
import com.melnemex.krishnasales.utils.KeyboardUtils;
import com.melnemex.krishnasales.utils.PreferenceUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tvLoginTitle)
    AppCompatTextView tvLoginTitle;
    @BindView(R.id.edtMobileNumber)
    TextInputEditText edtMobileNumber;
    @BindView(R.id.btnLogin)
    AppCompatButton btnLogin;
    @BindView(R.id.ivDelete)
    AppCompatImageView ivDelete;

    /**
     * Filled only by getDatabaseInformationApi; it starts empty on each onCreate, so after one
     * successful response index 0 is the first entry the server returned.
     */
    private List<DatabaseInformation> databaseInformation = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        setTheme(R.style.AppThemeLightPink);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        getSupportActionBar().hide();

        ButterKnife.bind(this);

        // A non-empty stored Customer_ID means registration already succeeded, so the status
        // screen opens and the task stack is cleared. onCreate does not return here, so the
        // database request and the text listener below still run.
        if (!PreferenceUtils.getString("Customer_ID", LoginActivity.this).equalsIgnoreCase("")) {
            startActivity(new Intent(LoginActivity.this, ViewUserStatusAndTimmerActivity.class));
            finishAffinity();
        }

        // Started on every launch, before the user can press login, so that "db_info" is normally
        // written by the time MainActivity needs it.
        getDatabaseInformationApi();

        edtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the field has text. Clearing it through
                // ivDelete sets empty text, which fires this callback again and hides the icon.
                if (!TextUtils.isEmpty(charSequence)) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Asks the server for database information with a fixed registration id. It saves the first
     * returned entry as JSON under "db_info" and shows nothing on success.
     */
    private void getDatabaseInformationApi() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        MainRequestDatabaseInformation request = new MainRequestDatabaseInformation();
        request.setServer_Registration_ID("188");

        Call<MainResponseDatabaseInformation> realCall = apiInterface.getDatabaseInformation(request);

        Log.d("$call", realCall.toString());

        realCall.enqueue(new Callback<MainResponseDatabaseInformation>() {
            @Override
            public void onResponse(Call<MainResponseDatabaseInformation> call, Response<MainResponseDatabaseInformation> response) {

                if (response.code() == 200) {
                    // Result "1" marks success. Any other result, a non-200 code or a network
                    // failure only shows an error, and "db_info" is not written.
                    if (response.body().getResult().equals("1")) {

                        databaseInformation.addAll(response.body().getData());

                        Gson gson = new Gson();
                        // Only the first entry is kept. Gson turns it into a JSON string because
                        // preferences hold strings, and MainActivity turns it back into a
                        // DatabaseInformation.
                        String json = gson.toJson(databaseInformation.get(0));
                        PreferenceUtils.setString("db_info", json, LoginActivity.this);

                    } else {
                        showError(response.body().getMessage());
                    }
                } else {
                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MainResponseDatabaseInformation> call, Throwable t) {
                Log.e("Failure", t.toString());
                showError(getResources().getString(R.string.error_something_wrong));
            }
        });
    }

    /**
     * Registers the typed mobile number. It is reached only after isValidation passes, and the
     * loader shown here is hidden in both callbacks.
     */
    private void callRegistrationRequestApi() {

        showLoader();

        MainRequestLogin login = new MainRequestLogin();
        login.setServer_Registration_ID("188");
        login.setMobile_No(edtMobileNumber.getText().toString());

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<BaseStringResponse> realCall = apiInterface.getRequestForRegistration(login);

        Log.d("$call", realCall.toString());

        realCall.enqueue(new Callback<BaseStringResponse>() {
            @Override
            public void onResponse(Call<BaseStringResponse> call, Response<BaseStringResponse> response) {
                hideLoader();
                if (response.code() == 200) {
                    if (response.body().getResult().equals("1")) {

                        // All three values are written before the next screen starts.
                        // "Customer_ID" is the value onCreate checks on the next launch, and
                        // MainActivity reads it together with "token".
                        PreferenceUtils.setString("token", response.body().getToken(), LoginActivity.this);
                        PreferenceUtils.setString("Customer_ID", response.body().getValue(), LoginActivity.this);
                        PreferenceUtils.setString("mobile_no", edtMobileNumber.getText().toString(), LoginActivity.this);

                        showAlert(response.body().getMessage());

                        // finishAffinity closes this activity and any below it in the task, so
                        // Back from the status screen does not return to login.
                        startActivity(new Intent(getApplicationContext(), ViewUserStatusAndTimmerActivity.class));
                        finishAffinity();

                        // This still runs because finishing an activity does not stop the current
                        // callback. It drops any stored "orderID" from an earlier session.
                        PreferenceUtils.removeKey("orderID", LoginActivity.this);

                    } else {
                        showError(response.body().getMessage());
                    }
                } else {
                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseStringResponse> call, Throwable t) {
                // The loader is hidden on failure as well, so a dropped connection does not leave
                // the screen blocked.
                hideLoader();
                Log.e("Failure", t.toString());
                showError(getResources().getString(R.string.error_something_wrong));
            }
        });


    }

    /**
     * One handler serves both views bound in LoginActivity_ViewBinding and branches on the clicked
     * view id.
     */
    @OnClick({R.id.btnLogin, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                KeyboardUtils.removeAllKeyboardToggleListeners();
                if (isValidation()) {
                    callRegistrationRequestApi();
                }
                break;
            case R.id.ivDelete:
                edtMobileNumber.setText("");
                break;
        }
    }

    /**
     * Only emptiness and a minimum length of 10 are checked. For example, "98765" has length 5, so
     * focus returns to the field, an error shows and false is returned, while any text of 10 or
     * more characters passes.
     */
    private boolean isValidation() {
        if (TextUtils.isEmpty(edtMobileNumber.getText().toString())) {
            edtMobileNumber.requestFocus();
            edtMobileNumber.setError(getResources().getString(R.string.error_mobile_number));

            return false;
        } else if (edtMobileNumber.getText().toString().length() < 10) {
            edtMobileNumber.requestFocus();
            edtMobileNumber.setError(getResources().getString(R.string.error_mobile_number_validation));

            return false;
        }

        return true;
    }
}
