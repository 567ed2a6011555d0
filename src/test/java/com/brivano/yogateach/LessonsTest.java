/*
 * Robolectric tests of the lesson screens: the launcher buttons and their Select extras, the
 * picture lesson's nine rows, stepping a GIF lesson to both ends with the edge buttons hidden, and
 * Traditional texts under a zh-TW locale. gifLesson opens a GIF lesson for a Select value, and
 * text reads a TextView by id.
 */
package com.brivano.yogateach;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    @Test
    public void launcherButtonsOpenTheirLessons() {
        Activity home = Robolectric.buildActivity(YogaTeachActivity.class).setup().get();
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals((i == 0 ? YogaPicLessonsActivity.class : YogaGifLessonsActivity.class).getName(),
                    started.getComponent().getClassName());
            // btn1 sends no extra, so the default 0 matches its index; the others send 1 to 3.
            assertEquals(i, started.getIntExtra("Select", 0));
        }
    }

    @Test
    public void pictureLessonListsNinePicturesWithTheirTexts() {
        Activity lesson = Robolectric.buildActivity(YogaPicLessonsActivity.class).setup().get();
        assertEquals("图片教学", text(lesson.getWindow().getDecorView(), R.id.title_name));
        ListView list = lesson.findViewById(R.id.list);
        assertEquals(9, list.getAdapter().getCount());
        View row = list.getAdapter().getView(8, null, list);
        assertEquals("图片说明9", text(row, R.id.content));
        // The ninth row's background must come from resource ql_09.
        assertEquals(R.drawable.ql_09, shadowOf(row.findViewById(R.id.pic).getBackground()).getCreatedFromResId());
    }

    @Test
    public void gifLessonStepsToBothEnds() {
        View lesson = gifLesson(1);
        View pre = lesson.findViewById(R.id.btn_pre), next = lesson.findViewById(R.id.btn_next);
        assertEquals(View.GONE, pre.getVisibility());
        // Half the width scaled by 60/40, the 40x60 proportion of the shipped GIF; a width of 480
        // gives 360.
        assertEquals(lesson.getWidth() / 2 * 60 / 40, ((TextView) lesson.findViewById(R.id.view)).getMinHeight());
        // Four clicks are one more than lessons 1 to 4 need, so stepping must stop at the last;
        // the same holds going back.
        for (int i = 0; i < 4; i++) {
            next.performClick();
        }
        assertEquals("标题4", text(lesson, R.id.title_name));
        assertEquals("动作说明4", text(lesson, R.id.con));
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, pre.getVisibility());
        for (int i = 0; i < 4; i++) {
            pre.performClick();
        }
        assertEquals("标题1", text(lesson, R.id.title_name));
        assertEquals(View.GONE, pre.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void taiwaneseDevicesGetTraditionalTexts() {
        ListView list = Robolectric.buildActivity(YogaPicLessonsActivity.class).setup().get().findViewById(R.id.list);
        assertEquals("圖片說明1", text(list.getAdapter().getView(0, null, list), R.id.content));
        View lesson = gifLesson(3);
        assertEquals("標題1", text(lesson, R.id.title_name));
        lesson.findViewById(R.id.btn_next).performClick();
        assertEquals("動作說明2", text(lesson, R.id.con));
    }

    private static View gifLesson(int select) {
        Intent intent = new Intent().putExtra("Select", select);
        // Returns the decor view so lookups cover the whole window.
        return Robolectric.buildActivity(YogaGifLessonsActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
