/*
 * MapStruct mapping contract for compaction state. SDK cluster, zone and server compaction rows
 * become metadb entities, and cluster and zone entities come back out as API models. Builders are
 * disabled, so the implementation fills targets through no-arg constructors and setters, and the
 * Java expressions below call the shared UTC_CONVERTER for time fields.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.common.time.UtcOffsetDateTimeConverter;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterCompactionEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerCompactionEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneCompactionEntity;
import com.veldevel.ocp.obops.cluster.model.ClusterCompaction;
import com.veldevel.ocp.obops.cluster.model.ZoneCompaction;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObClusterCompaction;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObZone;
import com.veldevel.ocp.obsdk.operator.stats.model.ObServerCompaction;

import org.mapstruct.Builder;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper(builder = @Builder(disableBuilder = true))
public interface CompactionMapper {

    /**
     * As an interface constant it is one instance shared by every mapping expression, and it reads
     * times in UTC.
     */
    UtcOffsetDateTimeConverter UTC_CONVERTER = new UtcOffsetDateTimeConverter();

    CompactionMapper INSTANCE = Mappers.getMapper(CompactionMapper.class);

    /**
     * The cluster's frozen time arrives as epoch microseconds.
     */
    @Mapping(target = "frozenTime", expression = "java(UTC_CONVERTER.fromEpochMicroseconds(clusterCompaction.getFrozenTime()))")
    ObClusterCompactionEntity toClusterCompactionEntity(ObClusterCompaction clusterCompaction);

    /**
     * status is not mapped from the SDK zone.
     */
    @Mapping(target = "status", ignore = true)
    ObZoneCompactionEntity toObZoneCompactionEntity(ObZone zone);

    ZoneCompaction toZoneCompaction(ObZoneCompactionEntity entity);

    @Mappings({
                  // Server start and finish times arrive as timestamps, and the SDK's finishTime
                  // lands in endTime.
                  @Mapping(target = "startTime", expression = "java(UTC_CONVERTER.fromTimestamp(obServerCompaction.getStartTime()))"),
                  @Mapping(target = "endTime", expression = "java(UTC_CONVERTER.fromTimestamp(obServerCompaction.getFinishTime()))")})
    ObServerCompactionEntity toObServerCompactionEntity(ObServerCompaction obServerCompaction);

    ClusterCompaction toObClusterCompaction(ObClusterCompactionEntity entity);
}
