package com.velmerio.vpn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmerio.vpn.R;

public class SettingItemLayout extends RelativeLayout {
    private Context mContext;
    // Custom SettingItemLayout based on the style properties
    // Determine whether to display the icon on the left
    private boolean mIshowicon = true;
    // Determine whether the right side arrow is displayed
    private boolean mIshowarrow = true;
    // Determine whether to show the line at the bottom
    private boolean mIshowline = true;
    // Determine if you want to show the details of the item, and the icon or text to the right
    private boolean mIshowdescribeinfo = false;
    // Judging whether the right side should display details or icons
    private boolean mIshowdescribeicon = false;
    // Left icon
    private ImageView mViewSetbarIvItemicon;
    // Name
    private TextView mViewSetbarTvItemname;
    // Right arrow
    private ImageView mViewSetbarIvArrow;
    // Bottom line
    private ImageView mViewSetbarIvLine;
    // Right Dot
    private ImageView mViewSetbarIvReddot;
    // Right detail
    private TextView mViewSetbarTvDescribeinfo;


    private int mSettingIcon, mSettingDescribeIcon;
    private String mSttingText, mSttingDescribeText;

    public SettingItemLayout(Context context) {
        this(context, null);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initattr must run before init, because init reads the flags, icon and texts that initattr
     * fills in.
     */
    public SettingItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initattr(attrs);// Get attribute
        init();
    }

    /**
     * Sets the dot to INVISIBLE, the same state init gives it.
     */
    private void showReddot() {
        mViewSetbarIvReddot.setVisibility(INVISIBLE);
    }

    /***
     * Red dot hide
     */
    private void hideReddot() {
        //gone
        mViewSetbarIvReddot.setVisibility(GONE);
    }

    /***
     * Initialization, get the control id
     */
    private void init() {
        // The layout is inflated with no parent, so its root layout_ attributes are not applied.
        // It is attached at the end of init with addView's default layout params.
        View rootView = View.inflate(mContext, R.layout.layout_setbar, null);
        mViewSetbarIvItemicon = (ImageView) rootView.findViewById(R.id.viewSetbarIvItemicon);
        mViewSetbarTvItemname = (TextView) rootView.findViewById(R.id.viewSetbarTvItemname);
        mViewSetbarIvArrow = (ImageView) rootView.findViewById(R.id.viewSetbarIvArrow);
        mViewSetbarIvLine = (ImageView) rootView.findViewById(R.id.viewSetbarIvLine);
        mViewSetbarIvReddot = (ImageView) rootView.findViewById(R.id.viewSetbarIvReddot);
        mViewSetbarTvDescribeinfo = (TextView) rootView.findViewById(R.id.viewSetbarTvDescribeinfo);

        // INVISIBLE keeps the dot's space in the row. The detail text is GONE unless enabled
        // below.
        mViewSetbarIvReddot.setVisibility(INVISIBLE);
        mViewSetbarTvDescribeinfo.setVisibility(GONE);
        if (mIshowicon) {
            mViewSetbarIvItemicon.setVisibility(VISIBLE);
            //set icon
            mViewSetbarIvItemicon.setImageResource(mSettingIcon);
        } else {
            mViewSetbarIvItemicon.setVisibility(GONE);
        }
        if (mIshowarrow) {
            mViewSetbarIvArrow.setVisibility(VISIBLE);
        } else {
            // The arrow and line use INVISIBLE rather than GONE, so they keep their space in the
            // row. The left icon uses GONE and gives its space up.
            mViewSetbarIvArrow.setVisibility(INVISIBLE);
        }
        if (mIshowline) {
            mViewSetbarIvLine.setVisibility(VISIBLE);
        } else {
            mViewSetbarIvLine.setVisibility(INVISIBLE);
        }
        //set name
        mViewSetbarTvItemname.setText(mSttingText);
        // Construction fails when both detail flags are true. The check comes before addView, so
        // no views are attached in that case.
        if (mIshowdescribeinfo && mIshowdescribeicon) {
            throw new IllegalStateException("详情只能显示文字或者图片中的一种");
        }
        //The detail is displayed
        if (mIshowdescribeinfo) {
            mViewSetbarTvDescribeinfo.setVisibility(VISIBLE);
            mViewSetbarTvDescribeinfo.setText(mSttingDescribeText);
        }
        this.addView(rootView);
    }

    /***
     * Get the custom properties in the layout
     */
    private void initattr(AttributeSet attr) {
        // Attributes are read by index into R.styleable.SettingItemLayout. The indices must follow
        // the declared attribute order. Booleans that are absent keep the field defaults, absent
        // icons become -1, and absent texts become null.
        TypedArray attri = mContext.obtainStyledAttributes(attr, R.styleable.SettingItemLayout);
        mIshowicon = attri.getBoolean(2, mIshowicon);
        mIshowarrow = attri.getBoolean(1, mIshowarrow);
        mIshowline = attri.getBoolean(3, mIshowline);
        mIshowdescribeinfo = attri.getBoolean(0, mIshowdescribeinfo);
        mSettingIcon = attri.getResourceId(4, -1);
        mSettingDescribeIcon = attri.getResourceId(6, -1);
        mSttingText = attri.getString(5);
        mSttingDescribeText = attri.getString(7);

        attri.recycle();
    }

    /**
     * Set the display details
     */
    public void setRightText(String describeText) {
        // Only the text changes, not its visibility. The detail stays GONE unless it was enabled
        // in XML.
        mViewSetbarTvDescribeinfo.setText(describeText);
    }

    /***
     * Gets the text of the detail display
     */
    public String getRightText() {
        // Returns the current text even when the detail view is hidden.
        return mViewSetbarTvDescribeinfo.getText().toString();
    }
}
