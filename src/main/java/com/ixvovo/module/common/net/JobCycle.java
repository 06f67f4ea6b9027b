package com.ixvovo.module.common.net;

import kotlinx.coroutines.Job;

/**
 * A request's job with its key (url plus map text); two cycles are equal when their keys are.
 */
public class JobCycle {
    private Job job;
    private final String url;

    public JobCycle(Job job, String url) {
        this.job = job;
        this.url = url;
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JobCycle && String.valueOf(url).equals(((JobCycle) o).url);
    }

    @Override
    public int hashCode() {
        return String.valueOf(url).hashCode();
    }
}
