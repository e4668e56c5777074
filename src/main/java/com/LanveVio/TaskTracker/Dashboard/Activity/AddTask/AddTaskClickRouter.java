package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.view.View;

// Dispatches a click to the AddTaskActivity handler selected by index.
public final class AddTaskClickRouter implements View.OnClickListener {
    public final int index;
    public final AddTaskActivity activity;

    public AddTaskClickRouter(AddTaskActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: AddTaskActivity.handleClickOne(activity, v); break;
            case 1: AddTaskActivity.handleClickTwo(activity, v); break;
            case 2: AddTaskActivity.handleClickFour(activity, v); break;
            case 3: AddTaskActivity.onClickListenerThree(activity, v); break;
            case 4: AddTaskActivity.handleClickFive(activity, v); break;
            case 5: AddTaskActivity.handleClickSix(activity, v); break;
            case 6: AddTaskActivity.handleClickSeven(activity, v); break;
            case 7: AddTaskActivity.onClickListenerEight(activity, v); break;
            case 8: AddTaskActivity.handleClickNine(activity, v); break;
            case 9: AddTaskActivity.handleClickTen(activity, v); break;
            case 10: AddTaskActivity.handleClickEleven(activity, v); break;
            case 11: AddTaskActivity.handleClickTwelve(activity, v); break;
            case 12: AddTaskActivity.handleClickThirteen(activity, v); break;
            case 13: AddTaskActivity.handleClickFourteen(activity, v); break;
            case 14: AddTaskActivity.handleClickFifteen(activity, v); break;
            case 15: AddTaskActivity.handleClickSixteen(activity, v); break;
            case 16: AddTaskActivity.handleClickSeventeen(activity, v); break;
            case 17: AddTaskActivity.handleClickEighteen(activity, v); break;
            case 18: AddTaskActivity.handleClickNineteen(activity, v); break;
            case 19: AddTaskActivity.handleClickTwenty(activity, v); break;
            case 20: AddTaskActivity.handleClickTwentyOne(activity, v); break;
            case 21: AddTaskActivity.handleClickTwentyTwo(activity, v); break;
            case 22: AddTaskActivity.handleClickTwentyThree(activity, v); break;
            case 23: AddTaskActivity.handleClickTwentyFour(activity, v); break;
            case 24: AddTaskActivity.handleClickTwentyFive(activity, v); break;
            case 25: AddTaskActivity.handleClickTwentySix(activity, v); break;
            case 26: AddTaskActivity.onCancelClick(activity, v); break;
            case 27: AddTaskActivity.onDismissAssignDialog(activity, v); break;
            case 28: AddTaskActivity.invokeClickListener62(activity, v); break;
            default: AddTaskActivity.handleClickThirty(activity, v); break;
        }
    }
}
