// Declaration only: datatransport's JobInfoSchedulerService (not served; u = a static read for class init), named by library code merged into app.download.task.TaskRunnable kind 10.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int u;
}
