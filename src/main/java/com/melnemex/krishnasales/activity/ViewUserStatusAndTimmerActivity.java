/*
 * Shows the logged-in customer's account status and, for allowed accounts, a live countdown of the
 * time they have left. Every onResume and every Refresh tap calls the user-status API. A
 * successful reply is written to preferences, and getPreferenceData then reads those values back
 * to set the labels and buttons. For status "A", the countdown restarts as a Runnable that posts
 * itself again every second on the main Handler. The countdown is removed in onPause and before
 * each restart, so only one chain runs. Status "X" clears all preferences and sends the user to
 * login.
 */
package com.melnemex.krishnasales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnemex.krishnasales.R;
import com.melnemex.krishnasales.api.ApiClient;
import com.melnemex.krishnasales.api.ApiInterface;
import com.melnemex.krishnasales.api.request.MainRequestWithIdAndDatabase;
import com.melnemex.krishnasales.api.response.MainResponseUserStatus;
import com.melnemex.krishnasales.models.DatabaseInformation;
import com.melnemex.krishnasales.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewUserStatusAndTimmerActivity extends BaseActivity
{
    @BindView(R.id.tvRemainingTimeTitle)
    AppCompatTextView tvRemainingTimeTitle;
    @BindView(R.id.tvRemainingTime)
    AppCompatTextView tvRemainingTime;
    @BindView(R.id.tvUserStatus)
    AppCompatTextView tvUserStatus;
    @BindView(R.id.btnViewCategories)
    AppCompatButton btnViewCategories;
    @BindView(R.id.btnRefresh)
    AppCompatButton btnRefresh;
    @BindView(R.id.tvLoggedInMobileNo)
    AppCompatTextView tvLoggedInMobileNo;

    /**
     * remainingTime holds whole minutes as text and is later parsed with Long.parseLong, so a
     * non-numeric stored value throws in TimmerRunning.
     */
    private String remainingTime = "0", customer_status = "";

    /**
     * The Handler is created while the activity is constructed on the main thread, so the runnable
     * runs on the UI thread and can update tvRemainingTime.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * different is the remaining time in milliseconds; each tick subtracts 1000 from it.
     */
    private long different = 0;
    private boolean returnValue = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate so it is already in effect when the layout is
        // inflated.
        setTheme(R.style.AppThemeLightPink);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_user_status_and_timmer);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        Glide.get(this).clearMemory();
    }

    @Override
    protected void onResume()
    {
        // Status is fetched on every resume, so the screen refreshes when the user comes back from
        // another activity.
        getUserStatusApi();
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        // The countdown stops while the screen is away; onResume starts it again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    /**
     * Converts the stored minutes to milliseconds, for example "90" gives 5,400,000, and builds
     * the ticking runnable.
     */
    private void TimmerRunning()
    {
        different = TimeUnit.MINUTES.toMillis(Long.parseLong(remainingTime));

        runnable = new Runnable()
        {
            public void run()
            {
                try
                {
                    // The next tick is scheduled before the display is updated. From 1000 ms, this
                    // tick posts again and shows 00:00:01, then drops to 0; the following tick
                    // posts nothing, shows 00:00:00 and ends the chain.
                    if (different > 0)
                    {
                        handler.postDelayed(this, 1 * 1000);
                    }

                    long secondsInMilli = 1000;
                    long minutesInMilli = secondsInMilli * 60;
                    long hoursInMilli = minutesInMilli * 60;
                    long daysInMilli = hoursInMilli * 24;

                    // Splits the milliseconds into units. For example, 90,061,000 gives 1 day, 1
                    // hour, 1 minute and 1 second, which is shown as "1d 01:01:01 left".
                    long elapsedDays = different / daysInMilli;
                    long elapsedHours = different / hoursInMilli % 24;
                    long elapsedMinutes = different / minutesInMilli % 60;
                    long elapsedSeconds = different / secondsInMilli % 60;

                    // The decrement comes after the split, so the first tick shows the full
                    // remaining time.
                    different = different - 1000;

                    if (elapsedDays > 0)
                    {
                        tvRemainingTime.setText(String.format("%dd %02d:%02d:%02d", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds) + " left");
                    }
                    else
                    {
                        // Under one day no day part is shown; for example, 5,400,000 ms becomes
                        // "01:30:00 left".
                        tvRemainingTime.setText(String.format("%02d:%02d:%02d", elapsedHours, elapsedMinutes, elapsedSeconds) + " left");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };

        // With zero minutes nothing is posted, so tvRemainingTime keeps whatever text it had
        // before.
        if (different > 0)
        {
            handler.postDelayed(runnable, 0);
        }
    }

    private void getPreferenceData()
    {
        // Shows a bold label followed by the number; when the stored number is empty, the label is
        // skipped.
        String mobile_no = PreferenceUtils.getString("mobile_no", ViewUserStatusAndTimmerActivity.this);
        if (!mobile_no.equalsIgnoreCase(""))
            tvLoggedInMobileNo.setText(Html.fromHtml("<b>" + getResources().getString(R.string.mobile_no) + "</b> " + mobile_no));

        //set Remaining Time
        remainingTime = PreferenceUtils.getString("remaining_minutes", ViewUserStatusAndTimmerActivity.this);
        //set User Status & Remaining Time
        customer_status = PreferenceUtils.getString("customer_status", this);
        // "A" shows the timer and the Categories button. "B", "P" and "R" hide the timer and show
        // Refresh. "X" logs out. Any other value leaves the views as they were.
        switch (customer_status)
        {
            case "A":  //"Allowed"
                tvUserStatus.setText(Html.fromHtml(getResources().getString(R.string.status) + " <b>" + getResources().getString(R.string.allowed) + "</b>"));
                tvRemainingTimeTitle.setVisibility(View.VISIBLE);
                tvRemainingTime.setVisibility(View.VISIBLE);
                btnRefresh.setVisibility(View.GONE);
                btnViewCategories.setVisibility(View.VISIBLE);
                break;

            case "B":  //"Blocked"
                tvUserStatus.setText(Html.fromHtml(getResources().getString(R.string.status) + " <b>" + getResources().getString(R.string.blocked) + "</b>"));
                tvRemainingTimeTitle.setVisibility(View.GONE);
                tvRemainingTime.setVisibility(View.GONE);
                btnRefresh.setVisibility(View.VISIBLE);
                btnViewCategories.setVisibility(View.GONE);
                break;

            case "P":  //"Pending"
                tvUserStatus.setText(Html.fromHtml(getResources().getString(R.string.status) + " <b>" + getResources().getString(R.string.pending) + "</b>"));
                tvRemainingTimeTitle.setVisibility(View.GONE);
                tvRemainingTime.setVisibility(View.GONE);
                btnRefresh.setVisibility(View.VISIBLE);
                btnViewCategories.setVisibility(View.GONE);
                break;

            case "R":  //"Rejected"
                tvUserStatus.setText(Html.fromHtml(getResources().getString(R.string.status) + " <b>" + getResources().getString(R.string.rejected) + "</b>"));
                tvRemainingTimeTitle.setVisibility(View.GONE);
                tvRemainingTime.setVisibility(View.GONE);
                btnRefresh.setVisibility(View.VISIBLE);
                btnViewCategories.setVisibility(View.GONE);
                break;

            // finishAffinity closes this activity and those below it in the task, so Back cannot
            // return to this screen after preferences have been cleared.
            case "X":  //"Account Registration" and Logout
                showAlert(getResources().getString(R.string.account_registration_message));
                PreferenceUtils.clearAll(this);
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finishAffinity();
                break;
        }
    }

    @OnClick({R.id.btnViewCategories, R.id.btnRefresh})
    public void onViewClicked(View view)
    {
        // A single handler serves both buttons and branches on the clicked view's id.
        switch (view.getId())
        {
            case R.id.btnViewCategories:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // finishAffinity also clears the activities below this one, so MainActivity
                // becomes the root of the task.
                finishAffinity();
                break;

            case R.id.btnRefresh:
                getUserStatusApi();
                break;
        }
    }

    private void getUserStatusApi()
    {
        // The customer id and the database name taken from the db_info JSON are sent together in
        // the status request.
        String customer_id = PreferenceUtils.getString("Customer_ID", getApplicationContext());
        DatabaseInformation databaseInformation = new Gson().fromJson(PreferenceUtils.getString("db_info", getApplicationContext()), DatabaseInformation.class);

        // The loader is shown before the call and hidden first thing in both callbacks, so success
        // and failure both dismiss it.
        showLoader();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        MainRequestWithIdAndDatabase mainRequest = new MainRequestWithIdAndDatabase();
        mainRequest.setCustomer_ID(customer_id);
        mainRequest.setDatabase_Name(databaseInformation.getDatabaseName());

        Call<MainResponseUserStatus> call = apiInterface.getUserStatus(mainRequest);
        Log.d("$call", call.toString());
        // enqueue runs the request in the background; on Android, Retrofit delivers the callbacks
        // on the main thread, which is why they can update views.
        call.enqueue(new Callback<MainResponseUserStatus>()
        {
            @Override
            public void onResponse(Call<MainResponseUserStatus> call, Response<MainResponseUserStatus> response)
            {
                hideLoader();
                if (response.code() == 200)
                {
                    // A result of "1" is success, "2" shows the server message in a dialog, and
                    // anything else shows it as an error. Only the first data entry is read.
                    if (response.body().getResult().equals("1"))
                    {
                        String customer_status = response.body().getData().get(0).getCustomerStatus();
                        String remaining_minutes = response.body().getData().get(0).getRemainingMinutes();
                        String has_rate = response.body().getData().get(0).getHasRate();

                        // Remaining minutes are stored only for allowed accounts, so other
                        // statuses keep the last stored value. has_rate is true only when the text
                        // is "true", ignoring case.
                        if (customer_status.equalsIgnoreCase("A"))
                            PreferenceUtils.setString("remaining_minutes", remaining_minutes, getApplicationContext());
                        PreferenceUtils.setString("customer_status", customer_status, getApplicationContext());
                        PreferenceUtils.setString("token", response.body().getToken(), ViewUserStatusAndTimmerActivity.this);
                        PreferenceUtils.setBoolean("has_rate", Boolean.parseBoolean(has_rate), ViewUserStatusAndTimmerActivity.this);

                        // getPreferenceData reads back the values just stored and sets the field
                        // customer_status. The check below qualifies the field by name because a
                        // local variable with the same name hides it.
                        getPreferenceData();
                        if (ViewUserStatusAndTimmerActivity.this.customer_status.equalsIgnoreCase("A"))
                        {
                            // Stop Runnable for Each API calling & resume
                            try
                            {
                                // Removing the previous chain keeps each refresh from adding a
                                // second ticking runnable, which would make the display count down
                                // faster.
                                handler.removeCallbacks(runnable);
                            }
                            catch (Exception e)
                            {
                                System.out.println(e);
                            }
                            TimmerRunning();
                        }
                    }
                    else if (response.body().getResult().equalsIgnoreCase("2"))
                    {
                        showAlertDialog(response.body().getMessage(), ViewUserStatusAndTimmerActivity.this);
                    }
                    else
                    {
                        showError(response.body().getMessage());
                    }
                }
                else
                {
                    // A non-200 reply shows the HTTP status message.
                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MainResponseUserStatus> call, Throwable t)
            {
                hideLoader();
                Log.e("Failure", t.toString());
                // A network or parsing failure shows a generic error string instead of the
                // exception text.
                showError(getResources().getString(R.string.error_something_wrong));
            }
        });
    }
}
