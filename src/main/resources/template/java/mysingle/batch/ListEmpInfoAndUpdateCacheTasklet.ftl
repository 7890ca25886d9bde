package org.bitbucket.lorrovia.framework.mysingle.batch;

import org.bitbucket.lorrovia.framework.service.ext.mysingle.impl.JpaMysingleEmpInfoByCompDeptServiceImpl;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Copies the employees into the employee cache. A step of beans-mysingle-batch.xml.
 */
@Component
public class ListEmpInfoAndUpdateCacheTasklet implements Tasklet {

    @Autowired
    private JpaMysingleEmpInfoByCompDeptServiceImpl jpaMysingleEmpInfoByCompDeptServiceImpl;

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) {
        contribution.incrementWriteCount(jpaMysingleEmpInfoByCompDeptServiceImpl.updateCache());
        return RepeatStatus.FINISHED;
    }
}
