package com.android.server.job;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.JobSchedulerImpl;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Method;

/**
 * Stands in for the system's job scheduler as far as JobIntentService uses it: work enqueued for
 * a job service is handed at once, on the caller's thread, to a newly created instance of that
 * service (its onHandleWork), which is destroyed afterwards. Robolectric's own scheduler only
 * records jobs; it still answers every other call.
 */
public class JobSchedulerHost extends JobSchedulerImpl {
    private JobSchedulerHost(Context context) {
        super(context, null);
    }

    public static void install(Application app) {
        shadowOf(app).setSystemService(Context.JOB_SCHEDULER_SERVICE, new JobSchedulerHost(app));
    }

    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        try {
            Class<? extends Service> type = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> controller = Robolectric.buildService(type).create();
            Method handle = null;
            for (Class<?> c = type; handle == null; c = c.getSuperclass()) {
                try {
                    handle = c.getDeclaredMethod("onHandleWork", Intent.class);
                } catch (NoSuchMethodException e) {
                    // declared further up
                }
            }
            handle.setAccessible(true);
            handle.invoke(controller.get(), work.getIntent());
            controller.destroy();
            return RESULT_SUCCESS;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
