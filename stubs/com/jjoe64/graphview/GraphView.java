// Stand-in for com.jjoe64 GraphView (compile and run support only): keeps its series and draws their points as lines, with the members this app calls.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import graph.DataPoint;
import graphdata.GraphSeries;
import graphstyle.GraphViewport;
import graphstyle.GridLabels;
import graphstyle.LegendLabels;

public class GraphView extends View {
    private final List<GraphSeries> series = new ArrayList<>();
    private final GraphViewport viewport = new GraphViewport();
    private final GridLabels gridLabels = new GridLabels();
    private final LegendLabels legend = new LegendLabels();
    private String title;
    private int titleColor = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GraphView(Context context) {
        super(context);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSeries(GraphSeries s) {
        series.add(s);
        s.attach(this, true);
        invalidate();
    }

    public void removeAllSeries() {
        for (GraphSeries s : series) {
            s.attach(this, false);
        }
        series.clear();
        invalidate();
    }

    /** Redraws. */
    public void onDataChanged(boolean keepLabelsSize, boolean keepViewport) {
        // Both flags are ignored and the view only redraws; GraphView itself also recomputes
        // bounds and labels here.
        invalidate();
    }

    public List<GraphSeries> getSeries() {
        return Collections.unmodifiableList(series);
    }

    public GraphViewport getViewport() {
        return viewport;
    }

    public GridLabels getGridLabelRenderer() {
        return gridLabels;
    }

    public LegendLabels getLegendRenderer() {
        return legend;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public String getTitle() {
        return title;
    }

    public void setTitleColor(int color) {
        titleColor = color;
        invalidate();
    }

    public int getTitleColor() {
        return titleColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (viewport.backgroundColor != 0) {
            canvas.drawColor(viewport.backgroundColor);
        }
        float density = getResources().getDisplayMetrics().density;
        float pad = gridLabels.padding;
        float titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        float top = pad + (title != null && !title.isEmpty() ? titleSize + pad / 2 : 0);
        float left = pad;
        float right = width - pad;
        float bottom = height - pad;
        if (right <= left || bottom <= top) {
            return;
        }

        // Grid: the frame's horizontal lines at quarters.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(gridLabels.styles.gridColor);
        for (int i = 0; i <= 4; i++) {
            float y = top + (bottom - top) * i / 4f;
            canvas.drawLine(left, y, right, y, paint);
        }

        // X range: a manual range keeps its width and follows the newest point.
        double lastX = Double.NEGATIVE_INFINITY;
        double firstX = Double.POSITIVE_INFINITY;
        for (GraphSeries s : series) {
            List<DataPoint> points = s.getPoints();
            if (!points.isEmpty()) {
                firstX = Math.min(firstX, points.get(0).x);
                lastX = Math.max(lastX, points.get(points.size() - 1).x);
            }
        }
        if (lastX == Double.NEGATIVE_INFINITY) {
            drawTitle(canvas, width, pad, titleSize);
            return;
        }
        double minX;
        double maxX;
        if (viewport.xBoundsManual) {
            minX = viewport.currentViewport.left;
            maxX = viewport.currentViewport.right;
            // Unlike GraphView, manual X bounds scroll to the newest point while keeping their
            // width: bounds 0 to 10 with a last x of 15 draw 5 to 15.
            if (lastX > maxX) {
                minX = lastX - (maxX - minX);
                maxX = lastX;
            }
        } else {
            minX = firstX;
            maxX = lastX;
        }
        if (maxX <= minX) {
            maxX = minX + 1;
        }

        // Y range: manual bounds, or the visible points' range.
        double minY;
        double maxY;
        if (viewport.yBoundsManual) {
            minY = viewport.currentViewport.bottom;
            maxY = viewport.currentViewport.top;
        } else {
            minY = Double.POSITIVE_INFINITY;
            maxY = Double.NEGATIVE_INFINITY;
            for (GraphSeries s : series) {
                for (DataPoint p : s.getPoints()) {
                    if (p.x >= minX && p.x <= maxX) {
                        minY = Math.min(minY, p.y);
                        maxY = Math.max(maxY, p.y);
                    }
                }
            }
            if (minY == Double.POSITIVE_INFINITY) {
                minY = 0;
                maxY = 1;
            }
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (GraphSeries s : series) {
            path.reset();
            boolean started = false;
            float startX = 0;
            float endX = 0;
            for (DataPoint p : s.getPoints()) {
                if (p.x < minX - (maxX - minX)) {
                    continue;
                }
                float px = (float) (left + (p.x - minX) / (maxX - minX) * (right - left));
                float py = (float) (bottom - (p.y - minY) / (maxY - minY) * (bottom - top));
                if (!started) {
                    path.moveTo(px, py);
                    startX = px;
                    started = true;
                } else {
                    path.lineTo(px, py);
                }
                endX = px;
            }
            if (!started) {
                continue;
            }
            int lineColor = s.color != 0 ? s.color : 0xff0077cc;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(lineColor);
            canvas.drawPath(path, paint);
            if (s.style.fills()) {
                path.lineTo(endX, bottom);
                path.lineTo(startX, bottom);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.style.fillingColor());
                canvas.drawPath(path, paint);
            }
        }
        canvas.restore();
        drawTitle(canvas, width, pad, titleSize);
    }

    private void drawTitle(Canvas canvas, int width, float pad, float titleSize) {
        if (title == null || title.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(titleColor);
        paint.setTextSize(titleSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, width / 2f, pad / 2 + titleSize, paint);
    }
}
