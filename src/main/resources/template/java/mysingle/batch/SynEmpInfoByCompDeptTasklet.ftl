package org.bitbucket.lorrovia.framework.mysingle.batch;

import java.util.Map;

import org.bitbucket.lorrovia.framework.service.ext.mysingle.impl.JpaMysingleEmpInfoByCompDeptServiceImpl;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Reads the employees of the job's companyCode and deptCode. A step of beans-mysingle-batch.xml.
 */
@Component
public class SynEmpInfoByCompDeptTasklet implements Tasklet {

    @Autowired
    private JpaMysingleEmpInfoByCompDeptServiceImpl jpaMysingleEmpInfoByCompDeptServiceImpl;

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) {
        Map<String, Object> parameters = chunkContext.getStepContext().getJobParameters();
        contribution.incrementWriteCount(jpaMysingleEmpInfoByCompDeptServiceImpl.listEmpInfo(
                (String) parameters.get("companyCode"), (String) parameters.get("deptCode")).size());
        return RepeatStatus.FINISHED;
    }
}
