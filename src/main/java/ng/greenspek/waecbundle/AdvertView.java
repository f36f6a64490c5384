package ng.greenspek.waecbundle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Placeholder for the advert that ADVERT shows for three seconds: a solid
 * background with the app's name, as no advert art ships with the app.
 */
public class AdvertView extends View
{
	final Paint textPaint = new Paint();

	public AdvertView(Context context)
	{
		super(context);
		setBackgroundColor(getResources().getColor(R.color.maxBG));
		textPaint.setColor(getResources().getColor(R.color.maxFG));
		textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.myFontSize) * 2);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawText(getContext().getString(R.string.app_name), getWidth() / 2, getHeight() / 2, textPaint);
	}
}
