package org.bitbucket.lorrovia.framework.mysingle.batch;

import java.util.Map;

import org.bitbucket.lorrovia.framework.service.ext.mysingle.impl.MybatisMysingleEmpInfoServiceImpl;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Reads the employees of the job's companyCode. A step of beans-mysingle-batch.xml.
 */
@Component
public class UpdateEmpInfoTasklet implements Tasklet {

    @Autowired
    private MybatisMysingleEmpInfoServiceImpl mybatisMysingleEmpInfoServiceImpl;

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) {
        Map<String, Object> parameters = chunkContext.getStepContext().getJobParameters();
        contribution.incrementWriteCount(mybatisMysingleEmpInfoServiceImpl.listEmpInfo((String) parameters.get("companyCode")).size());
        return RepeatStatus.FINISHED;
    }
}
