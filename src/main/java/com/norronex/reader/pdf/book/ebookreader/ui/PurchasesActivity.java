/*
 * Shows four subscription plans, weekly, monthly, quarterly and yearly, as cards whose price and
 * currency labels are filled from Constants when the screen is created. Tapping a card builds a
 * new InAppBillingCore tied to this activity and calls subscribe with that plan's product id and a
 * listener whose purchased() has an empty body.
 */
package com.norronex.reader.pdf.book.ebookreader.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norronex.reader.pdf.book.ebookreader.BaseActivity;
import com.norronex.reader.pdf.book.ebookreader.Constants;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.norronex.reader.pdf.book.ebookreader.utils.in_app.InAppBillingCore;

/**
 * Implements View.OnClickListener, but each card gets its own lambda listener in onCreate, so the
 * onClick method below is not what handles card taps.
 */
public class PurchasesActivity extends BaseActivity implements View.OnClickListener{

    /**
     * All views are looked up once in onCreate and held for the activity's lifetime.
     */
    TextView statusDesc;
    CardView weekly;
    CardView monthly;
    CardView yearly;
    CardView quarterly;
    TextView wPrice;
    TextView mPrice;
    TextView qPrice;
    TextView yPrice;
    TextView wCurrency;
    TextView mCurrency;
    TextView qCurrency;
    TextView yCurrency;

    TextView mDescription, wDescription, qDescription, yDescription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the inflated layout uses the dark
        // or light styles; the flag defaults to false, so a missing preference gives the light
        // theme.
        if (getSharedPreferences(Constants.DB, Context.MODE_PRIVATE).getBoolean(Constants.dark, false))
            setTheme(R.style.DarkTheme);
        else setTheme(R.style.LightTheme);
        setContentView(R.layout.activity_purchases);

        wPrice = findViewById(R.id.w_price);
        mPrice = findViewById(R.id.m_price);
        qPrice = findViewById(R.id.q_price);
        yPrice = findViewById(R.id.y_price);

        wCurrency = findViewById(R.id.w_curr);
        mCurrency = findViewById(R.id.m_curr);
        qCurrency = findViewById(R.id.q_curr);
        yCurrency = findViewById(R.id.y_curr);

        wDescription = findViewById(R.id.w_dec);
        mDescription = findViewById(R.id.m_desc);
        qDescription = findViewById(R.id.q_desc);
        yDescription = findViewById(R.id.y_desc);

        // These ids must exist in activity_purchases, or findViewById returns null and the
        // setOnClickListener calls below throw.
        weekly = findViewById(R.id.weekly_card);
        monthly = findViewById(R.id.monthly_card);
        yearly = findViewById(R.id.yearly_card);
        quarterly = findViewById(R.id.quarterly_card);

        statusDesc = findViewById(R.id.status_desc);

        // Each tap creates its own InAppBillingCore instead of reusing one. The this passed to
        // subscribe is the activity, because a lambda has no this of its own.
        weekly.setOnClickListener(v -> {
            InAppBillingCore billingCore = new InAppBillingCore(PurchasesActivity.this );
            billingCore.subscribe(this, new InAppBillingCore.PurchaseListener() {
                @Override
                public void purchased() {
                }
            }, InAppBillingCore.oneWeekSubscription);
        });

        monthly.setOnClickListener(v -> {
            InAppBillingCore billingCore = new InAppBillingCore(PurchasesActivity.this );
            billingCore.subscribe(this, new InAppBillingCore.PurchaseListener() {
                @Override
                public void purchased() {
                }
            }, InAppBillingCore.oneMonthSubscription);
        });

        yearly.setOnClickListener(v -> {
            InAppBillingCore billingCore = new InAppBillingCore(PurchasesActivity.this );
            billingCore.subscribe(this, new InAppBillingCore.PurchaseListener() {
                @Override
                public void purchased() {
                }
            }, InAppBillingCore.oneYearSubscription);
        });

        // The quarterly card maps to the three-month product, matching priceThreeMonth shown in
        // its price label below.
        quarterly.setOnClickListener(v -> {
            InAppBillingCore billingCore = new InAppBillingCore(PurchasesActivity.this );
            billingCore.subscribe(this, new InAppBillingCore.PurchaseListener() {
                @Override
                public void purchased() {
                }
            }, InAppBillingCore.threeMonthSubscription);
        });

        // Prices come from static values in Constants as they stand when the screen opens, and all
        // four cards show the same currency code.
        wPrice.setText(Constants.priceOneWeek);
        mPrice.setText(Constants.priceOneMonth);
        qPrice.setText(Constants.priceThreeMonth);
        yPrice.setText(Constants.priceOneYear);

        wCurrency.setText(Constants.priceCurrencyCode);
        mCurrency.setText(Constants.priceCurrencyCode);
        qCurrency.setText(Constants.priceCurrencyCode);
        yCurrency.setText(Constants.priceCurrencyCode);
    }

    @Override
    public void onClick(View v) {
    }
}
