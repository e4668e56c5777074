package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.LanveVio.TaskTracker.Host;
import com.google.android.material.textfield.TextInputLayout;
import lanvevio.TaskTracker.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The add-task screen and the attachment preview open with their layouts. */
@RunWith(RobolectricTestRunner.class)
public class AddTaskScreensTest {
    @Test
    public void screensOpen() throws Exception {
        Host.setUp();
        String token = Host.logIn("ann@add.test", "5550102");
        Host.call("add-project", token, "project_name", "Office");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTaskActivity.class)
                .putExtra("item_id", "7").putExtra("description", "Call the supplier");
        AddTaskActivity task = Robolectric.buildActivity(AddTaskActivity.class, add).setup().get();
        Host.settle();
        TextInputLayout description = task.findViewById(R.id.description_el);
        assertEquals("Call the supplier", description.getEditText().getText().toString());
        assertEquals(task.getString(R.string.bucket_name), ((TextView) task.findViewById(R.id.bucket_tv)).getText().toString());

        Intent preview = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putExtra("camera_image_uri", Host.backend().baseUrl() + "files/task.png");
        assertNotNull(Robolectric.buildActivity(PreviewImageActivity.class, preview).setup().get().findViewById(R.id.web_view));
    }
}
