/*
 * Keeps a stack of activities so that one activity type or all of them can be closed from
 * anywhere. Only activities passed to addActivity are tracked, so callers must add and remove
 * them.
 */
package com.lanlatro.httplib.utils

import android.app.Activity
import android.util.Log
import java.util.Stack

/**
 * 自定义管理活动栈的工具类
 * 1、存储活动
 * 2、清除活动
 */
class AppManager{
    companion object {
        val instance: AppManager by lazy { AppManager() }
    }
    private  var activityStack: Stack<Activity> = Stack()


    fun addActivity(activity: Activity){
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity){
        activityStack.remove(activity)
    }

    /**
     * Finishes only the first tracked activity whose exact class matches; returning right after
     * the remove stops the loop before the changed stack is iterated again.
     */
    fun removeActivityAt(cls: Class<*>){
        run lit@{
            activityStack.forEach {
                if (it.javaClass == cls){
                    activityStack.remove(it)
                    it.finish()
                    return@lit
                }
            }
        }

    }

    fun finishAllActivity(){
        activityStack.forEach {
            Log.e("ffffff","-->"+it.javaClass)
            it.finish()
        }
        activityStack.clear()
    }

}
