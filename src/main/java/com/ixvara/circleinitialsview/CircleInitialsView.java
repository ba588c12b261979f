/*
 * Shows a colored circle with up to two initials centered in it or, when an avatar resource is
 * set, that resource as the background with the text hidden. The constructor reads the XML
 * attributes, builds the oval drawable and a full-size TextView, then picks a mode. setAvatar
 * switches to the avatar, and every other setter calls updateBackground, which returns to the
 * initials.
 */
package com.ixvara.circleinitialsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmelin.android.R;

public class CircleInitialsView extends FrameLayout {

    public int backgroundColor;
    public GradientDrawable background;
    public String text;
    public int textColor;
    public float textSize;//in sp
    public TextView textView;
    /**
     * -1 means no avatar; it is also the default read from the attributes.
     */
    public int avatarRes = -1;//Resource id

    public CircleInitialsView(Context context, AttributeSet attrs) {
        super(context,attrs);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleInitialsView,0,0);
        try {
            backgroundColor = array.getColor(1,Color.WHITE);
            textColor = array.getColor(3,Color.BLACK);
            avatarRes = array.getResourceId(0,-1);
            text = array.getString(2);
            // Text size is read as the raw attribute string, so "18sp" is split on "sp" to give
            // 18; without the attribute the size is 15 sp.
            String textSizeStr = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto","textSize");
            if(textSizeStr != null){
                //textSize value is in the format "[value]sp"
                textSize = Float.valueOf(textSizeStr.split("sp")[0]);
            }else{
                textSize = 15;
            }
            text = formatInitials(text);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            array.recycle();
        }

        // Kept in a field so setBackgroundColor can recolor it and updateBackground can restore it
        // after an avatar.
        background = new GradientDrawable();
        background.setShape( GradientDrawable.OVAL); // make a Oval Shape
        background.setColor(backgroundColor);
        setBackground(background); // Set  background drawable to your view

        textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        // addView gave the child FrameLayout params; stretching them to the parent lets center
        // gravity place the initials in the middle of the circle.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)textView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        textView.setLayoutParams(params);
        if(avatarRes==-1) {
            updateBackground();
        }else{//Show avatar
            textView.setVisibility(GONE);
            setBackgroundResource(avatarRes);
        }
    }

    /**
     * Null or empty gives null, and text of at most two characters is kept as is; otherwise the
     * first letters of the first two words are joined. For " Ana  Marie Lopez", trim and the split
     * on runs of spaces give Ana and Marie, so "AM"; "Bob" gives "B"; all-space text gives null.
     */
    public final String formatInitials(String text){
       if(text==null || text.length()<=0)
           return null;
       if(text.length()<=2)
           return text;//Assume this is one or two letter initials
        String words[] = text.trim().split( " +");
        if(words[0].length()<=0)
            return null;
        String initials = String.valueOf(words[0].charAt(0));
        if(words.length>=2) {
            initials+=String.valueOf(words[1].charAt(0));
        }
        return  initials;
    }

    /**
     * Clearing the resource background first drops any avatar before the oval is set back and the
     * initials are shown again.
     */
    public final void updateBackground(){
        setBackgroundResource(0);
        setBackground(background);
        textView.setVisibility(VISIBLE);
    }

    public int getAvatar() {
        return avatarRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setAvatar(int avatarRes) {
        this.avatarRes = avatarRes;
        textView.setVisibility(GONE);
        setBackgroundResource(this.avatarRes);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        background.setColor(backgroundColor);
        updateBackground();
    }

    public void setText(String text) {
        this.text = formatInitials(text);
        textView.setText(this.text);
        updateBackground();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor((textColor));
        updateBackground();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // TextView.setTextSize with one argument uses sp, matching the unit used in the
        // constructor.
        textView.setTextSize(textSize);
        updateBackground();
    }
}
