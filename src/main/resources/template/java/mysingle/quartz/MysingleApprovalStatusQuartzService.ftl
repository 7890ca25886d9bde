package org.bitbucket.lorrovia.framework.mysingle.quartz;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.batch.core.launch.JobLauncher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Started by its trigger in beans-mysingle-quartz.xml; runs
 * mysingleApprovalStatusJob of beans-mysingle-batch.xml.
 */
@Service
public class MysingleApprovalStatusQuartzService {

    @Autowired
    private JobLauncher jobLauncher;

    @Autowired
    @Qualifier("mysingleApprovalStatusJob")
    private Job job;

    public void execute() throws Exception {
        jobLauncher.run(job, new JobParametersBuilder()
                .addLong("time", System.currentTimeMillis()).toJobParameters());
    }
}
