package ng.greenspek.waecbundle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out visible children in a grid of equal cells, choosing the column count that brings the
 * gaps between columns and between rows closest.
 */
public class DashboardLayout extends ViewGroup {
	   
    public DashboardLayout(Context context) {
        super(context, null);
    }

    public DashboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DashboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int maxChildWidth = 0;
    private int maxChildHeight = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset on each pass because onLayout reads these maxima.
        maxChildWidth = 0;
        maxChildHeight = 0;

        // Measure once to find the maximum child size.

        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // AT_MOST lets each child report its natural size, capped by this view's size.
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }

        // Measure again for each child to be exactly the same size.

        childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
        childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }

		// Reports one cell's size, clamped by the parent's specs, not the size of the whole grid.
		setMeasuredDimension(resolveSize(maxChildWidth, widthMeasureSpec), resolveSize(maxChildHeight, heightMeasureSpec));

		
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        
        final int count = getChildCount();
        
        // Get number of visible views.
        int visCount = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                visCount += 1;
            }
        }

        // Return if no children.
        if (visCount == 0) {
        	return;
        }

        // Find number of views per side.

        int cols = 1;
        int rows;
        int hSpace;
        int wSpace;

        // Tries 1, 2, 3... columns and stops at the first count that scores no better than the one
        // before, or when everything fits in one row.
        int bestCombinedDeviation = Integer.MAX_VALUE;
        while (true) {
            // Ceiling division: 5 views in 2 columns give (5 - 1) / 2 + 1 = 3 rows.
            rows = (visCount - 1) / cols + 1;

            // hSpace is the gap between columns and wSpace the gap between rows, each spread over
            // cols + 1 and rows + 1 slots, both edges included. Example: width 480 with two 200 px
            // cells gives (480 - 400) / 3 = 26.
            hSpace = width - maxChildWidth * cols;
            wSpace = height - maxChildHeight * rows;

            hSpace /= cols + 1;
            wSpace /= rows + 1;

            int combinedDeviation = Math.abs(wSpace - hSpace);  // prefer square cell shape.
            if(rows * cols != visCount) {
                combinedDeviation *= 10; // give a heavy penalty if the cells are not evenly divisible.
            }

            if (combinedDeviation >= bestCombinedDeviation) {
                // step back to the previous column count.
                cols -= 1;
                visCount -= 1;
                // With visCount one lower, visCount / cols + 1 equals the row formula above for
                // the original count, so rows fits the restored cols.
                rows = visCount / cols + 1;
                hSpace = width - maxChildWidth * cols;
                wSpace = height - maxChildHeight * rows;

                hSpace /= cols + 1;
                wSpace /= rows + 1;
                break;
            }

            if (rows == 1) {
                break;
            }

            cols += 1;
            bestCombinedDeviation = combinedDeviation;
        }
        

        // Layout each child.
        int paddingX = Math.max(0, hSpace);
        int paddingY = Math.max(0, wSpace);
        // Example: width 480, paddingX 20, 3 columns give (480 - 80) / 3 = 133 px per cell.
        int cellWidth = (width - paddingX * (cols + 1)) / cols;
        int cellHeight = (height - paddingY * (rows + 1)) / rows;

        int visibleIndex = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            
            int col = visibleIndex % cols;
            int row = visibleIndex / cols;

            int x = paddingX * (col + 1) + (cellWidth * col);
            int y = paddingY * (row + 1) + (cellHeight * row);
            
            // if horizontal margins are 0, fit the views horizontally.
            // if vertical margins are 0, fit the views vertically.
            int childBottom, childRight;
            // With no gap, the last column or row is stretched to this layout's right or bottom edge.
            if(paddingX == 0 && col == cols-1) {
                childRight = width;
            }
            else {
                childRight = x + cellWidth;
            }
            if(paddingY == 0 && row == rows-1) {
                childBottom = height;
            }
            else {
                childBottom = y + cellHeight;
            }
            child.layout(x, y, childRight, childBottom);
            visibleIndex += 1;
        }

  }

    }
