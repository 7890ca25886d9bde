package org.bitbucket.lorrovia.framework.mysingle.quartz;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.batch.core.launch.JobLauncher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Started by its trigger in beans-mysingle-quartz.xml; runs
 * mysingleSynEmpInfoByCompDeptJob of beans-mysingle-batch.xml.
 */
@Service
public class MysingleSynEmpInfoByCompDeptQuartzService {

    @Autowired
    private JobLauncher jobLauncher;

    @Autowired
    @Qualifier("mysingleSynEmpInfoByCompDeptJob")
    private Job job;

    @Value("${mysingle.companyCode}")
    private String companyCode;

    @Value("${mysingle.deptCode}")
    private String deptCode;

    public void execute() throws Exception {
        jobLauncher.run(job, new JobParametersBuilder()
                .addString("companyCode", companyCode)
                .addString("deptCode", deptCode)
                .addLong("time", System.currentTimeMillis()).toJobParameters());
    }
}
