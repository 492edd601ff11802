package com.velmerio.vpn.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velmerio.vpn.R;

/**
 * Drawing depends on viewState. NONE and SUBMIT draw the text, LOADING draws a spinning arc, and
 * RESULT draws a check or a cross.
 */
public class SubmitButton extends View {
    private static final int STATE_NONE = 0;
    private static final int STATE_SUBMIT = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_RESULT = 3;
    private boolean isResultSucceed;
    private Context mContext;
    //background color
    private int mBackgroundColor;
    //text value
    private String mButtonText;
    //text color
    private int mButtonTvColor;
    //load circle color
    private int mButtonloadingColor;
    private GradientDrawable mBackgroundDrawable;
    private Paint mTextPaint;
    // Load loop
    private Paint mLoadingPaint;
    // Paint the results
    private Paint mResultPaint;
    private int mViewWidth;
    private int mViewHeight;
    private int viewState = STATE_NONE;
    private String mCurrentText = "";
    private int textWidth;
    private int textHeight;
    private Path mResultPath;
    //Load loop, start angle
    private int startAngle;
    private ValueAnimator arcValueAnimator;

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Order matters. initView copies the attribute text into mCurrentText, and initPaint
        // measures that text.
        initAttr(attrs);
        initView();
        initPaint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // Only exact sizes are recorded. With other modes the fields keep their previous values,
        // which start at 0, and every drawing that uses them scales from that.
        if (widthMode == MeasureSpec.EXACTLY) {
            mViewWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mViewHeight = heightSize;
        }

    }


    /***
     * Render button text
     */
    private void drawButtonText(Canvas canvas) {
        //Set background
        mBackgroundDrawable.setBounds(0, 0, mViewWidth, mViewHeight);
        // Centers the text horizontally, e.g. width 600 and text 200 give startX 200. The baseline
        // sits half the text height below center, raised by 5px: height 100 and text 30 give (100
        // + 30 - 10) / 2 = 60.
        int startX = (mViewWidth - textWidth) / 2;
        int startY = (mViewHeight + textHeight - 10) / 2;
        //Draw the text
        canvas.drawText(mCurrentText, startX, startY, mTextPaint);
    }

    /***
     * Loop drawing
     */
    private void drawLoading(Canvas canvas) {
        //Set up loop, left, top, right, down
        RectF rectF = new RectF(getWidth() / 2 - 50, getHeight() / 2 - 50, getWidth() / 2 + 50, getHeight() / 2 + 50);
        //Draw animation
        canvas.drawArc(rectF, startAngle, 270, false, mLoadingPaint);
    }

    /***
     * Draw results
     */
    private void drawResult(Canvas canvas, boolean isSuccess) {
        //Fill in the background, in case the hide page is suddenly shown
        mBackgroundDrawable.setBounds(0, 0, mViewWidth, mViewHeight);
        // Each draw starts a fresh path, so only the current result's mark is drawn.
        mResultPath.reset();
        if (isSuccess) {
            mResultPaint.setColor(getContext().getResources().getColor(R.color.green));
            //Draw a check mark
            mResultPath.moveTo(mViewWidth * 0.475f, mViewHeight * 0.45f);
            mResultPath.lineTo(mViewWidth / 2, mViewHeight * 0.68f);
            mResultPath.lineTo(mViewWidth * 0.58f, mViewHeight * 0.35f);
        } else {
            mResultPaint.setColor(getContext().getResources().getColor(R.color.red));
            //Draw the cross
            mResultPath.moveTo(mViewWidth * 0.46f, mViewHeight * 0.28f);
            mResultPath.lineTo(mViewWidth * 0.54f, mViewHeight * 0.73f);
            mResultPath.moveTo(mViewWidth * 0.54f, mViewHeight * 0.28f);
            mResultPath.lineTo(mViewWidth * 0.46f, mViewHeight * 0.73f);
        }
        canvas.drawPath(mResultPath, mResultPaint);
    }

    private float getTextBaseLineOffset() {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        return -(fontMetrics.bottom + fontMetrics.top) / 2;
    }

    private int getTextHeight(Paint paint, String word) {
        Rect rect = new Rect();
        // word must be non-null here, unlike in getTextWidth.
        paint.getTextBounds(word, 0, word.length(), rect);
        return rect.height();
    }

    /**
     * Rounds each glyph width up before summing, e.g. 10.2 + 9.7 gives 11 + 10 = 21. A null or
     * empty word gives 0.
     */
    private int getTextWidth(Paint paint, String word) {
        int iRet = 0;
        if (word != null && word.length() > 0) {
            int len = word.length();
            float[] widths = new float[len];
            paint.getTextWidths(word, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }


    /***
     * Get custom properties
     */
    private void initAttr(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.SubmitButton);
        // The int defaults are opaque, and an absent text attribute gives an empty text.
        mBackgroundColor = ta.getColor(0, 0xFFFFFFFF);
        mButtonText = ta.getString(2);
        if (mButtonText == null) {
            mButtonText = "";
        }
        mButtonTvColor = ta.getColor(3, 0xFF1979CA);
        mButtonloadingColor = ta.getColor(1, 0xFFDC4C3F);
        ta.recycle();
    }

    /***
     * Initialize the paint
     */
    private void initPaint() {
        //Initialize the text paint
        mTextPaint = new Paint();
        mTextPaint.setColor(mButtonTvColor);
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setTextSize(sp2px(19));
        mTextPaint.setAntiAlias(true);

        //Initialize the loop paint
        mLoadingPaint = new Paint();
        mLoadingPaint.setColor(mButtonloadingColor);
        mLoadingPaint.setStrokeWidth(6);
        mLoadingPaint.setStyle(Paint.Style.STROKE);

        //Initialize the outcome of the paint
        mResultPaint = new Paint();
        mResultPaint.setStyle(Paint.Style.STROKE);
        mResultPaint.setStrokeWidth(9);
        mResultPaint.setStrokeCap(Paint.Cap.ROUND);
        mResultPaint.setAntiAlias(true);

        textWidth = getTextWidth(mTextPaint, mCurrentText);
        textHeight = getTextHeight(mTextPaint, mCurrentText);
    }

    /***
     * Initialize the view
     */
    private void initView() {
        mCurrentText = mButtonText;
        //Initialization background
        mBackgroundDrawable = new GradientDrawable();
        // Sets the background color
        mBackgroundDrawable.setColor(mBackgroundColor);
        // Set the corner radius
        mBackgroundDrawable.setCornerRadius(120);
        //Set the background to this View
        setBackground(mBackgroundDrawable);
        //Initialize Path
        mResultPath = new Path();
    }

    /***
     * Show loop animation
     */
    private void showArc() {
        //Text set to empty
        mCurrentText = "";
        //Set the value animation from 0 to 1080
        arcValueAnimator = ValueAnimator.ofInt(0, 1080);
        //update up
        arcValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //The start angle is updated with a uniform angle
                startAngle = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        //Perform loops
        arcValueAnimator.setInterpolator(new LinearInterpolator());
        //Permanent loop
        arcValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //duration
        arcValueAnimator.setDuration(1000);
        //start up
        arcValueAnimator.start();
    }

    /**
     * Clickability is restored even when the call is ignored. A result is only shown after
     * startLoadingAnim has moved the view to LOADING.
     */
    public void doResult(final boolean isSuccess) {
        this.setClickable(true);
        if (viewState == STATE_NONE || viewState == STATE_SUBMIT) {
            // 未执行动画
            return;
        }

        // Cancelling the arc stops the invalidate calls, so the explicit invalidate is needed to
        // draw the result.
        if (arcValueAnimator != null) {
            viewState = STATE_RESULT;
            isResultSucceed = isSuccess;
            arcValueAnimator.cancel();       //Cancel the loop
            invalidate();
        }
    }


    /***
     * Draw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewState == STATE_NONE || viewState == STATE_SUBMIT) {
            //Render the button text
            drawButtonText(canvas);
        }
        if (viewState == STATE_LOADING) {
            //Render loop
            drawLoading(canvas);
        }
        if (viewState == STATE_RESULT) {
            //draw result
            drawResult(canvas, isResultSucceed);
        }
    }

    /***
     * Convert sp to px
     */
    private int sp2px(float spValue) {
        final float fontScale = this.getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel, e.g. 19sp at scaledDensity 1.5 gives 28.5 + 0.5, which is
        // 29.
        return (int) (spValue * fontScale + 0.5f);
    }

    /***
     * Restore to normal
     */
    public void restoreState() {
        this.setClickable(true);
        mCurrentText = mButtonText;
        if (arcValueAnimator != null) {
            //cancel Loop animation
            arcValueAnimator.cancel();
        }
        viewState = STATE_NONE;
        invalidate();
    }

    /**
     * restoreState cancels any running arc first, so a repeated start does not leave two arc
     * animators updating startAngle. The view stays unclickable until doResult or restoreState.
     */
    public void startLoadingAnim() {
        //Restore the view to the state before loading
        restoreState();
        this.setClickable(false);
        //Set the shape property to loading
        viewState = STATE_LOADING;
        //Animate the button shape
        ValueAnimator animator = ValueAnimator.ofInt(mViewWidth, mViewHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                int leftMargin = (mViewWidth - currentValue) / 2;
                int rightMargin = mViewWidth - leftMargin;
                mBackgroundDrawable.setBounds(leftMargin, 0, rightMargin, mViewHeight);//實際作用是改变drawable的边界值，即本例中的左右边界
            }
        });

        //Animate the button radius
        ObjectAnimator radiusAnimator = ObjectAnimator.ofFloat(mBackgroundDrawable, "cornerRadius", 120, mViewHeight / 2);

        // Create an animation collection:
        AnimatorSet animatorSet = new AnimatorSet();
        //Set the animation time
        animatorSet.setDuration(500);
        //Set the animation execution sequence, where two animations are performed at the same time
        animatorSet.playTogether(animator, radiusAnimator);
        animatorSet.start();

        // The shrink and the spinner start at the same time. showArc also clears the text and
        // replaces arcValueAnimator.
        showArc();
    }
}
