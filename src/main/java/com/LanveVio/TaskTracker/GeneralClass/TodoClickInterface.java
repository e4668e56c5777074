package com.LanveVio.TaskTracker.GeneralClass;

import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.Data;

public interface TodoClickInterface {
    void clickInterface(int i, Data data, String str);
}
