package com.android.server.job;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the system's job scheduler as far as JobIntentService uses it: work enqueued for
 * a job service is handed at once, on the caller's thread, to a newly created instance of that
 * service (its onHandleWork), which is destroyed afterwards. Robolectric's own JobScheduler only
 * records jobs.
 */
public class JobSchedulerHost extends JobScheduler {
    private final List<JobInfo> mPending = new ArrayList<>();

    public static void install(Application app) {
        shadowOf(app).setSystemService(Context.JOB_SCHEDULER_SERVICE, new JobSchedulerHost());
    }

    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        try {
            Class<? extends Service> type = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> controller = Robolectric.buildService(type).create();
            Method handle = findOnHandleWork(type);
            handle.setAccessible(true);
            handle.invoke(controller.get(), work.getIntent());
            controller.destroy();
            return RESULT_SUCCESS;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method findOnHandleWork(Class<?> type) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod("onHandleWork", android.content.Intent.class);
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        throw new NoSuchMethodException("onHandleWork");
    }

    @Override
    public int schedule(JobInfo job) {
        mPending.add(job);
        return RESULT_SUCCESS;
    }

    @Override
    public int scheduleAsPackage(JobInfo job, String packageName, int userId, String tag) {
        return schedule(job);
    }

    @Override
    public void cancel(int jobId) {
        mPending.removeIf(j -> j.getId() == jobId);
    }

    @Override
    public void cancelAll() {
        mPending.clear();
    }

    @Override
    public List<JobInfo> getAllPendingJobs() {
        return new ArrayList<>(mPending);
    }

    @Override
    public JobInfo getPendingJob(int jobId) {
        return mPending.stream().filter(j -> j.getId() == jobId).findFirst().orElse(null);
    }
}
