/*
 * Fills a strip of pictures for one kind at a time from DataManager's lists, with each picture
 * loaded by Glide from the assets, and turns a tap into a DetailPage launch. The kind comes from a
 * button or from the "Type" extra at start. It is passed to DetailPage with the tapped index, and
 * DetailPage uses them to pick the same list and page.
 */
package com.xyz.BhMyName;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Start screen: the user picks the kind of picture, "Single" or "Double", and taps one of that
 * kind's pictures to open it in DetailPage. Started with a "Type" extra, it shows that kind at once.
 */
public class Home extends Activity {
    DataManager dataManager;
    LinearLayout linImages;
    Button btnSingle, btnDouble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        dataManager = new DataManager(this);
        linImages = (LinearLayout) findViewById(R.id.linImages);
        btnSingle = (Button) findViewById(R.id.btnSingle);
        btnDouble = (Button) findViewById(R.id.btnDouble);

        btnSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImages("Single");
            }
        });
        btnDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImages("Double");
            }
        });

        // This is null on a normal launch, so the strip stays empty until a button is pressed.
        String strType = getIntent().getStringExtra("Type");
        if (strType != null) {
            showImages(strType);
        }
    }

    /**
     * Lists the pictures of one kind; tapping one opens DetailPage with its "Type" and "Position".
     */
    void showImages(final String strType) {
        // Any kind other than "Double" gets the single list.
        List<Word> item_data = strType.equals("Double") ? dataManager.getAllDoubleCategories()
                : dataManager.getAllCategories();
        // Clears the previous kind's pictures, so switching kinds replaces the strip instead of
        // adding to it.
        linImages.removeAllViews();
        for (int index = 0; index < item_data.size(); index++) {
            // Each picture captures its own index as a string, so tapping the third picture sends
            // "2".
            final String strPosition = String.valueOf(index);
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            Glide.with(this).load(Uri.parse("file:///android_asset/" + item_data.get(index).getImage()))
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Home.this, DetailPage.class);
                    i.putExtra("Type", strType);
                    i.putExtra("Position", strPosition);
                    startActivity(i);
                }
            });
            linImages.addView(imageView);
        }
    }
}
